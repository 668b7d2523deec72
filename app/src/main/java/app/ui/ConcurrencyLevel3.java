/*
 * Singleton OrderedState that passes the value 3 to its superclass constructor.
 */
package app.ui;

public final class ConcurrencyLevel3 extends OrderedState {
    public static final ConcurrencyLevel3 INSTANCE = new ConcurrencyLevel3();

    public ConcurrencyLevel3() {
        super(3);
    }
}
