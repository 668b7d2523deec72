package app.ui;

/**
 * Singleton with no state. INSTANCE is the only instance created here.
 */
public final class StatelessHolderY {
    public static final StatelessHolderY INSTANCE = new StatelessHolderY();
}
