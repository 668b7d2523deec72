/*
 * Holds shared dispatcher and context singletons; getDispatcher returns IoDispatcher.INSTANCE,
 * typed as MainDispatcher2.
 */
package app.ui;

public final class Dispatchers2 {

    public static final DispatcherHolder3 mainDispatcher = DispatcherHolder3.instance;

    public static final DispatcherHolder4 ioDispatcher = DispatcherHolder4.instance;

    public static final CoroutineContext3 defaultContext = CoroutineContext3.instance;

    public static final MainDispatcher2 getDispatcher() {
        return IoDispatcher.INSTANCE;
    }

}
