/*
 * One shared property reference for MatchHammerState.downgradeHammerEvent. get casts the receiver
 * to MatchHammerState and returns that field.
 */
package app.ui;

public final class DowngradeHammerEventProperty extends PropertyReference {
    public static final DowngradeHammerEventProperty INSTANCE;

    public DowngradeHammerEventProperty() {
        super(MatchHammerState.class, "downgradeHammerEvent", "getDowngradeHammerEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MatchHammerState) o).downgradeHammerEvent;
    }

    static {
        INSTANCE = new DowngradeHammerEventProperty();
    }
}
