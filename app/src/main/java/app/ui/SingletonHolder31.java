package app.ui;

/**
 * Holds one shared INSTANCE. The class declares no state of its own.
 */
public final class SingletonHolder31 {
    public static final SingletonHolder31 INSTANCE = new SingletonHolder31();

    public SingletonHolder31() {
    }
}
