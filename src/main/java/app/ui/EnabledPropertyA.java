/*
 * Singleton property reference for isEnabled; get casts its argument to
 * SwitcherCellPublishOptionStates and returns the enabled field boxed as a Boolean.
 */
package app.ui;

public final class EnabledPropertyA extends PropertyReferenceBase {
    public static final EnabledPropertyA INSTANCE = new EnabledPropertyA();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SwitcherCellPublishOptionStates) obj).enabled);
    }

    public EnabledPropertyA() {
        super(SwitcherCellPublishOptionStates.class, "isEnabled", "isEnabled()Z", 0);
    }
}
