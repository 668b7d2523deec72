/*
 * Provides one shared consumer that only casts its argument to BaseResponse inside a trace span,
 * so a value of any other type throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class GameInGameRankSettingConsumer<T>
implements Consumer2 {
    public static final GameInGameRankSettingConsumer INSTANCE = new GameInGameRankSettingConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("GameInGameRankDialog@63ff.switchInGameRankSetting$3");
        object = (BaseResponse)object;
        TraceLogger.end("GameInGameRankDialog@63ff.switchInGameRankSetting$3");
    }
}
