/*
 * Singleton property reference that names the eventDetailFetched getter of CommentBuilder and
 * reads that field from a given state object.
 */
package app.ui;

import X._18oh;

public final class DetailFetchedEventAccessorB extends _18oh {
    public static final DetailFetchedEventAccessorB INSTANCE = new DetailFetchedEventAccessorB();

    public DetailFetchedEventAccessorB() {
        super(CommentBuilder.class, "eventDetailFetched", "getEventDetailFetched()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any object that is not a CommentBuilder.
        return ((CommentBuilder) obj).eventDetailFetched;
    }
}
