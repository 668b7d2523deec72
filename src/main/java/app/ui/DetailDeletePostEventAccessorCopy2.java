/*
 * Singleton PropertyReference whose get returns the eventDeletePost field of a
 * DetailResponseMapper receiver.
 */
package app.ui;

public final class DetailDeletePostEventAccessorCopy2 extends PropertyReference {
    public static final DetailDeletePostEventAccessorCopy2 INSTANCE = new DetailDeletePostEventAccessorCopy2();

    public DetailDeletePostEventAccessorCopy2() {
        super(DetailResponseMapper.class, "eventDeletePost", "getEventDeletePost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((DetailResponseMapper) obj).eventDeletePost;
    }
}
