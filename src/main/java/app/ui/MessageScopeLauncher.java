/*
 * Owns a shared event flow and the IO dispatcher, and launches a coroutine on the process-wide
 * scope. That coroutine emits an ad event for the given marker with a delay of zero.
 */
package app.ui;

public final class MessageScopeLauncher {
    public static final EventFlow2 messageFlow;
    public static final IoDispatcher4 ioDispatcher;

    public static void launchChannel(PendingEvent marker) {
        CoroutineLauncher6.launch(ProcessScope.shared, ioDispatcher, null, new AdEventEmitDelay(0L, marker, null), 2);
    }

    static {
        Object previous = MessageScopeLauncher.messageFlow;
        messageFlow = ChannelFactory2.createFlowDefault(0, 0, null, 7);
        ioDispatcher = CoroutineDispatchers.io;
    }
}
