/*
 * Singleton property reference named resetPlayerStateEvent on PlayerEventState. Its get casts the
 * argument and returns that field directly.
 */
package app.ui;

public final class ResetPlayerStateProperty extends PropertyReference {
    public static final ResetPlayerStateProperty INSTANCE = new ResetPlayerStateProperty();

    public ResetPlayerStateProperty() {
        super(PlayerEventState.class, "resetPlayerStateEvent", "getResetPlayerStateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerEventState) obj).resetPlayerStateEvent;
    }
}
