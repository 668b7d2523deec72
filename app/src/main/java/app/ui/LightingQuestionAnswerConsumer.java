/*
 * Provides one shared consumer that ignores its argument and shows a fixed string resource as a
 * toast, wrapped in a trace span; the interaction question consumer shows the same resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LightingQuestionAnswerConsumer<T>
implements Consumer2 {
    public static final LightingQuestionAnswerConsumer INSTANCE = new LightingQuestionAnswerConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("InteractionLightingQuestionView@1b40.answerRandomQuestion$1$1$2");
        ToastUtils.showToast(R.string.ost);
        TraceLogger.end("InteractionLightingQuestionView@1b40.answerRandomQuestion$1$1$2");
    }
}
