/*
 * Singleton reference to the eventDeletePost field of DetailResponseMapper, built on
 * PropertyReference with the owner class, property name and getter signature.
 */
package app.ui;

/**
 * Property reference for DetailResponseMapper.eventDeletePost.
 */
public final class DetailDeletePostEventAccessor extends PropertyReference {
    public static final DetailDeletePostEventAccessor INSTANCE = new DetailDeletePostEventAccessor();

    public DetailDeletePostEventAccessor() {
        super(DetailResponseMapper.class, "eventDeletePost", "getEventDeletePost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casting fails with ClassCastException for a receiver of any other type.
        return ((DetailResponseMapper) obj).eventDeletePost;
    }
}
