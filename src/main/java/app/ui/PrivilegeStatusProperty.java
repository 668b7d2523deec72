/*
 * Singleton mutable property reference to the privilegeStatus field of PrivilegePageVMStateAlt.
 * get reads the field and set writes it; both cast the receiver to that state class, so any other
 * receiver throws ClassCastException.
 */
package app.ui;

public final class PrivilegeStatusProperty extends MutablePropertyReferenceBase {
    public static final PrivilegeStatusProperty INSTANCE = new PrivilegeStatusProperty();

    @Override
    public final Object get(Object obj) {
        return ((PrivilegePageVMStateAlt) obj).privilegeStatus;
    }

    public PrivilegeStatusProperty() {
        super(PrivilegePageVMStateAlt.class, "privilegeStatus", "getPrivilegeStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((PrivilegePageVMStateAlt) obj).privilegeStatus = (OneShot) obj2;
    }
}
