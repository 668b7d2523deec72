/*
 * Lazily created process-wide singleton that holds a list of progress listeners; getInstance uses
 * double-checked locking on the volatile instance field.
 */
package app.ui;

public final class InvoiceEventHub {
    public final ListenerList3<ProgressListener16> listeners = new ListenerList3<>();

    public static volatile InvoiceEventHub instance;

    public static InvoiceEventHub getInstance() {
        if (instance == null) {
            synchronized (InvoiceEventHub.class) {
                if (instance == null) {
                    instance = new InvoiceEventHub();
                }
            }
        }
        return instance;
    }
}
