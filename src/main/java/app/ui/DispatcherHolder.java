/*
 * Static holder whose ioDispatcher is set to IoDispatcher.dispatcher once, during class
 * initialization.
 */
package app.ui;

public final class DispatcherHolder {
    public static final IoDispatcher3 ioDispatcher;
    static {
        CoroutineDispatcher mainDispatcher = Dispatchers2.mainDispatcher;
        ioDispatcher = IoDispatcher.dispatcher;
    }
}
