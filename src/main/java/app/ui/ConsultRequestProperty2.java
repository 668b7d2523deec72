/*
 * A singleton getter for the isConsultRequest flag of a ChangePhoneState; its argument must be
 * that type, or the cast fails.
 */
package app.ui;

public final class ConsultRequestProperty2 extends PropertyGetter {
    public static final ConsultRequestProperty2 INSTANCE = new ConsultRequestProperty2();

    public ConsultRequestProperty2() {
        super(ChangePhoneState.class, "isConsultRequest", "isConsultRequest()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).isConsultRequest;
    }
}
