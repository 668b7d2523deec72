package app.ui;

/**
 * Reads the ProfileState3.previousPage string through its String getter.
 */
public final class PreviousPageProperty extends PropertyReference {

    public static final PreviousPageProperty INSTANCE = new PreviousPageProperty();

    public PreviousPageProperty() {
        super(ProfileState3.class, "previousPage", "getPreviousPage()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ProfileState3) obj).previousPage;
    }
}
