/*
 * Implements the event sink without overriding anything and shares one INSTANCE created at class
 * load.
 */
package app.ui;

public final class DefaultLiveEventSink implements LiveEventSink {
    public static final DefaultLiveEventSink INSTANCE = new DefaultLiveEventSink();
}
