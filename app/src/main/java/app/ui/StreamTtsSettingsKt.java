/*
 * Reads the enable_stream_tts boolean from the shared settings manager, passing false as the
 * default value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class StreamTtsSettingsKt {

    public static final boolean isStreamTtsEnabled() {
        return SettingsManager.getInstance().getBooleanValue("enable_stream_tts", false);
    }
}
