/*
 * Shared property reference to MatchHammerState.playHammerAnimEvent. get casts the receiver to
 * MatchHammerState and returns the field.
 */
package app.ui;

public final class PlayHammerAnimEventProperty extends PropertyReference {
    public static final PlayHammerAnimEventProperty INSTANCE;

    public PlayHammerAnimEventProperty() {
        super(MatchHammerState.class, "playHammerAnimEvent", "getPlayHammerAnimEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MatchHammerState) o).playHammerAnimEvent;
    }

    static {
        INSTANCE = new PlayHammerAnimEventProperty();
    }
}
