package app.ui;

/**
 * Holds one shared instance in INSTANCE and has no state or behavior.
 */
public final class SingletonHolder13 {
    public static final SingletonHolder13 INSTANCE = new SingletonHolder13();
}
