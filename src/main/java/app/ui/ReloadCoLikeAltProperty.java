/*
 * Exposes the reloadCoLike event of a VibeFeedConsumeState as a property reference, with a static
 * INSTANCE callers can share.
 */
package app.ui;

/**
 * Property reference for [VibeFeedConsumeState.reloadCoLike].
 */
public final class ReloadCoLikeAltProperty extends PropertyReference {

    public static final ReloadCoLikeAltProperty INSTANCE = new ReloadCoLikeAltProperty();

    public ReloadCoLikeAltProperty() {
        // The descriptor declares an AssemEvent return type, the value get reads from the
        // receiver.
        super(VibeFeedConsumeState.class,
                "reloadCoLike", "getReloadCoLike()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((VibeFeedConsumeState) receiver).reloadCoLike;
    }
}
