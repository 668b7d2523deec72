/*
 * Singleton result subtype of ShareResult7, shared through INSTANCE and created when the class
 * loads.
 */
package app.ui;

public final class Cancelled extends ShareResult7 {
    public static final Cancelled INSTANCE;

    public Cancelled() {
        super();
    }

    static {
        INSTANCE = new Cancelled();
    }
}
