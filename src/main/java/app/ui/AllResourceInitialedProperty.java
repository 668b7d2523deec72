/*
 * Singleton property reference that reads the isAllResourceInitialed flag of a RetouchPanelStates,
 * described by its name and JVM getter signature.
 */
package app.ui;

public final class AllResourceInitialedProperty extends PropertyReference {
    public static final AllResourceInitialedProperty INSTANCE = new AllResourceInitialedProperty();

    public AllResourceInitialedProperty() {
        super(RetouchPanelStates.class, "isAllResourceInitialed", "isAllResourceInitialed()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).isAllResourceInitialed;
    }
}
