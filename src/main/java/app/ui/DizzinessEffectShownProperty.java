/*
 * Shared property reference to MatchHammerState.dizzinessEffectShown. get casts the receiver to
 * MatchHammerState and reads the field directly.
 */
package app.ui;

public final class DizzinessEffectShownProperty extends PropertyReference {
    public static final DizzinessEffectShownProperty INSTANCE;

    public DizzinessEffectShownProperty() {
        super(MatchHammerState.class, "dizzinessEffectShown", "getDizzinessEffectShown()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MatchHammerState) o).dizzinessEffectShown;
    }

    static {
        INSTANCE = new DizzinessEffectShownProperty();
    }
}
