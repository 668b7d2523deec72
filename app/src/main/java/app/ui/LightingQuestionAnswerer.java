/*
 * A failure callback that ignores the value it receives. It reports the lighting-question ability
 * as failed to start to the broadcast service, then shows a toast. The whole body sits between a
 * matching pair of trace begin and end calls.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 随机答题失败回调 - 上报能力启动失败并提示
 */
public final class LightingQuestionAnswerer<T> implements Consumer2 {

    public static final LightingQuestionAnswerer INSTANCE = new LightingQuestionAnswerer();

    @Override
    public void accept(Object value) {
        TraceLogger.begin("LightingQuestionProvider@aa16.answerRandomQuestion$1$1$2");

        final IBroadcastService broadcastService = ServiceLocator26.get(IBroadcastService.class);
        // The service lookup can return null; in that case nothing is reported, but the toast
        // still shows.
        if (broadcastService != null) {
            broadcastService.notifyStartAbilityChange(
                    AbilityType.LIGHTING_QUESTION,
                    ApplyStatus.START_FAIL
            );
        }

        ToastUtils.showToast(R.string.ost);

        TraceLogger.end("LightingQuestionProvider@aa16.answerRandomQuestion$1$1$2");
    }
}
