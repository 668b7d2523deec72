/*
 * Singleton OrderedState that passes the value 2 to its superclass constructor.
 */
package app.ui;

public final class ConcurrencyLevel2 extends OrderedState {
    public static final ConcurrencyLevel2 INSTANCE = new ConcurrencyLevel2();

    public ConcurrencyLevel2() {
        super(2);
    }
}
