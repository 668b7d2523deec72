/*
 * Singleton property accessor for AvatarState2.followViewVisibility, typed as an AssemEvent by its
 * getter descriptor; get casts the receiver and returns that event field.
 */
package app.ui;

public final class FollowViewVisibilityProperty extends _18oh {
    public static final FollowViewVisibilityProperty INSTANCE = new FollowViewVisibilityProperty();
    public FollowViewVisibilityProperty() {
        super(AvatarState2.class, "followViewVisibility", "getFollowViewVisibility()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((AvatarState2) instance).followViewVisibility;
    }
}
