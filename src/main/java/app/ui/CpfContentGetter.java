/*
 * Singleton property reference to OspAddressState.cpfContent, a String. Its get casts the argument
 * to OspAddressState and returns the field.
 */
package app.ui;

public final class CpfContentGetter extends PropertyReference {
    public static final CpfContentGetter INSTANCE = new CpfContentGetter();

    public CpfContentGetter() {
        super(OspAddressState.class, "cpfContent", "getCpfContent()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OspAddressState) obj).cpfContent;
    }
}
