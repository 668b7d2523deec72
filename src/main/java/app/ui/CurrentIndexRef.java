/*
 * A shared property reference to the currentIndex field of VideoFeedMultiTagState, whose getter
 * signature declares an Integer; get casts the receiver and returns that field.
 */
package app.ui;

public final class CurrentIndexRef
extends MutablePropertyReference1 {
    public static final CurrentIndexRef INSTANCE;

    static {
        CurrentIndexRef currentIndexRef;
        INSTANCE = currentIndexRef = new CurrentIndexRef();
    }

    public CurrentIndexRef() {
        super(VideoFeedMultiTagState.class, "currentIndex", "getCurrentIndex()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((VideoFeedMultiTagState)object).currentIndex;
    }
}
