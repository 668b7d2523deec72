package app.ui;

/**
 * Singleton with no state. INSTANCE is the only instance created here.
 */
public final class StatelessHolderW {
    public static final StatelessHolderW INSTANCE = new StatelessHolderW();
}
