/*
 * Reads two screen receiver switches once at class initialization and keeps them as constants.
 */
package app.ui;

public final class ScreenReceiverFlags {
    public static final boolean screenReceiverExecuteImmediately;
    public static final boolean screenReceiverAsyncExecute;

    static {
        // 0x7C00 equals 31744, and an exception here would fail class initialization.
        screenReceiverExecuteImmediately = SettingsManager2.getPrimaryProvider()
                .getBoolean(0x7C00, "screen_receiver_execute_immediately", true, false);
        screenReceiverAsyncExecute = SettingsManager2.getPrimaryProvider()
                .getBoolean(0x7C00, "screen_receiver_async_execute", true, false);
    }
}
