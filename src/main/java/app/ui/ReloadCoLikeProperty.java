/*
 * Gives read access to the reloadCoLike event of a VibeFeedConsumeState through a property
 * reference and its static INSTANCE.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.reloadCoLike].
 */
public final class ReloadCoLikeProperty extends PropertyReference {

    public static final ReloadCoLikeProperty INSTANCE = new ReloadCoLikeProperty();

    public ReloadCoLikeProperty() {
        super(VibeFeedConsumeState.class,
                "reloadCoLike", "getReloadCoLike()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Returns the event field as stored; a receiver that is not a VibeFeedConsumeState throws
        // ClassCastException.
        return ((VibeFeedConsumeState) receiver).reloadCoLike;
    }
}
