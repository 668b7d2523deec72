/*
 * Reads the current LiveBattleDrawOncemoreDurationSetting value and passes it to the caller's
 * callback synchronously, on the calling thread.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LiveBattleDrawOncemoreDurationSetting;

import kotlin.jvm.functions.Function1;

public final class DrawOncemoreDurationReader {
    public static final int DEFAULT_VALUE = 0;

    public static void read(Function1 callback) {
        LiveBattleDrawOncemoreDurationSetting setting = LiveBattleDrawOncemoreDurationSetting.INSTANCE;
        // Whatever the callback returns is discarded.
        callback.invoke(setting.getValue());
    }
}
