/*
 * Singleton property reference that reads the boolean pendingAutoPop flag from a KeyboardState3;
 * the Z in the signature marks the boolean return.
 */
package app.ui;

public final class PendingAutoPopProperty extends PropertyGetter {

    public static final PendingAutoPopProperty INSTANCE = new PendingAutoPopProperty();

    @Override
    public Object get(Object receiver) {
        return ((KeyboardState3) receiver).pendingAutoPop;
    }

    public PendingAutoPopProperty() {
        super(KeyboardState3.class, "pendingAutoPop", "getPendingAutoPop()Z", 0);
    }
}
