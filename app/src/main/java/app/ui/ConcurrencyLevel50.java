/*
 * Singleton OrderedState that passes the value 50 to its superclass constructor.
 */
package app.ui;

public final class ConcurrencyLevel50 extends OrderedState {
    public static final ConcurrencyLevel50 INSTANCE = new ConcurrencyLevel50();

    public ConcurrencyLevel50() {
        super(50);
    }
}
