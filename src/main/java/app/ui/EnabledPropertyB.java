/*
 * Singleton isEnabled property reference that casts to SwitcherCellPublishOptionStates and boxes
 * its enabled field, the same as EnabledPropertyA.
 */
package app.ui;

public final class EnabledPropertyB extends PropertyReferenceBase {
    public static final EnabledPropertyB INSTANCE = new EnabledPropertyB();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SwitcherCellPublishOptionStates) obj).enabled);
    }

    public EnabledPropertyB() {
        super(SwitcherCellPublishOptionStates.class, "isEnabled", "isEnabled()Z", 0);
    }
}
