/*
 * A singleton property getter returning a ChangePhoneState's isConsultRequest flag; get casts its
 * argument, so other objects throw ClassCastException.
 */
package app.ui;

public final class ConsultRequestProperty3 extends PropertyGetter {
    public static final ConsultRequestProperty3 INSTANCE = new ConsultRequestProperty3();

    public ConsultRequestProperty3() {
        super(ChangePhoneState.class, "isConsultRequest", "isConsultRequest()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).isConsultRequest;
    }
}
