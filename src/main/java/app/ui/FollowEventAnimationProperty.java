/*
 * Property reference to the followEventAnimation event of VideoRelationBtnState, exposed through
 * one static instance.
 */
package app.ui;

public final class FollowEventAnimationProperty extends PropertyRefBase {
    public static final FollowEventAnimationProperty INSTANCE = new FollowEventAnimationProperty();

    public FollowEventAnimationProperty() {
        super(VideoRelationBtnState.class, "followEventAnimation", "getFollowEventAnimation()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field directly rather than going through the getter in the signature.
        return ((VideoRelationBtnState) obj).followEventAnimation;
    }
}
