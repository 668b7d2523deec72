package app.ui;

/**
 * Stateless class with one eagerly created shared INSTANCE.
 */
public final class DefaultHolder8 {

    public static final DefaultHolder8 INSTANCE;

    static {
        INSTANCE = new DefaultHolder8();
    }

    public DefaultHolder8() {
    }
}
