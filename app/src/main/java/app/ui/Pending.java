/*
 * Singleton result subtype of ShareResult7, shared through INSTANCE and created when the class
 * loads.
 */
package app.ui;

public final class Pending extends ShareResult7 {
    public static final Pending INSTANCE;

    public Pending() {
        super();
    }

    static {
        INSTANCE = new Pending();
    }
}
