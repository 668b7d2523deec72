/*
 * Singleton result subtype of ShareResult7, shared through INSTANCE and created when the class
 * loads.
 */
package app.ui;

public final class Success11 extends ShareResult7 {
    public static final Success11 INSTANCE;

    public Success11() {
        super();
    }

    static {
        INSTANCE = new Success11();
    }
}
