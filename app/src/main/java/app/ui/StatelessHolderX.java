package app.ui;

/**
 * Singleton with no state. INSTANCE is the only instance created here.
 */
public final class StatelessHolderX {
    public static final StatelessHolderX INSTANCE = new StatelessHolderX();
}
