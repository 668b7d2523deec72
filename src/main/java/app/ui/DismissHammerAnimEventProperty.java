/*
 * Singleton reflective property reference to MatchHammerState.dismissHammerAnimEvent. get casts
 * its argument to MatchHammerState and returns that field.
 */
package app.ui;

public final class DismissHammerAnimEventProperty extends PropertyReference {
    public static final DismissHammerAnimEventProperty INSTANCE;

    public DismissHammerAnimEventProperty() {
        super(MatchHammerState.class, "dismissHammerAnimEvent", "getDismissHammerAnimEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MatchHammerState) o).dismissHammerAnimEvent;
    }

    static {
        INSTANCE = new DismissHammerAnimEventProperty();
    }
}
