package app.ui;

// Holder for singleton instance of DefaultInstanceHolder15
public final class DefaultInstanceHolder15 {
    /**
     * Single shared instance. The class holds no state, so one is enough.
     */
    public static final DefaultInstanceHolder15 instance = new DefaultInstanceHolder15();
}
