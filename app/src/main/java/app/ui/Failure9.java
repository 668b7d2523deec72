/*
 * Singleton result subtype of ShareResult7, shared through INSTANCE and created when the class
 * loads.
 */
package app.ui;

public final class Failure9 extends ShareResult7 {
    public static final Failure9 INSTANCE;

    public Failure9() {
        super();
    }

    static {
        INSTANCE = new Failure9();
    }
}
