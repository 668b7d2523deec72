/*
 * Singleton property reference to CourseManageVMState.forceRefresh, an int field that get reads
 * after casting the receiver.
 */
package app.ui;

public final class ForceRefreshProperty extends PropertyRef {
    public static final ForceRefreshProperty INSTANCE = new ForceRefreshProperty();

    public ForceRefreshProperty() {
        super(CourseManageVMState.class, "forceRefresh", "getForceRefresh()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((CourseManageVMState)receiver).forceRefresh;
    }

}
