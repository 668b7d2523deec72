/*
 * Supplies the live core engine and creates RTC sessions from a mix config.
 */
package app.ui;

public interface LiveClientProvider {
    LiveCoreEngine getLiveCore();

    EncodingSession createRtcClient(ColorConfig2 config, InteractConfigOptions listener);
}
