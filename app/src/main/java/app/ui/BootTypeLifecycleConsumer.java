/*
 * Consumer that, on receiving a true Boolean, sets BootTypeState.foregroundSeen between trace
 * markers; false leaves the flag as it was.
 */
package app.ui;

public final class BootTypeLifecycleConsumer<T> implements Consumer2 {

    public static final BootTypeLifecycleConsumer INSTANCE = new BootTypeLifecycleConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BootTypeLogger@94c8.monitorLifecycle$1");
        // The cast assumes a Boolean: another type throws ClassCastException and null throws
        // NullPointerException, so the end marker is then skipped.
        if (((Boolean) obj).booleanValue()) {
            BootTypeState.foregroundSeen = true;
        }
        TraceLogger.end("BootTypeLogger@94c8.monitorLifecycle$1");
    }
}
