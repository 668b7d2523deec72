/*
 * A singleton property getter that reads the isConsultRequest flag from a ChangePhoneState; get
 * throws ClassCastException for other types.
 */
package app.ui;

public final class ConsultRequestProperty extends PropertyGetter {
    public static final ConsultRequestProperty INSTANCE = new ConsultRequestProperty();

    public ConsultRequestProperty() {
        super(ChangePhoneState.class, "isConsultRequest", "isConsultRequest()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).isConsultRequest;
    }
}
