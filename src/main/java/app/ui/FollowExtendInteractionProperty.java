/*
 * Property reference to the followExtendInteraction event of VideoRelationBtnState, kept as a
 * single static instance.
 */
package app.ui;

public final class FollowExtendInteractionProperty extends PropertyRefBase {
    public static final FollowExtendInteractionProperty INSTANCE = new FollowExtendInteractionProperty();

    public FollowExtendInteractionProperty() {
        super(VideoRelationBtnState.class, "followExtendInteraction", "getFollowExtendInteraction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and returns its followExtendInteraction field.
        return ((VideoRelationBtnState) obj).followExtendInteraction;
    }
}
