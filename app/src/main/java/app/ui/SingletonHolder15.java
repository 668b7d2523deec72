package app.ui;

// Singleton instance holder
public final class SingletonHolder15 {
    /**
     * Built once during class initialization, before any code can read it.
     */
    public static final SingletonHolder15 INSTANCE = new SingletonHolder15();
}
