/*
 * Provides one shared consumer that ignores its argument and shows a fixed string resource as a
 * toast, wrapped in a trace span; the lighting question consumer shows the same resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class InteractionQuestionAnswerConsumer<T>
implements Consumer2 {
    public static final InteractionQuestionAnswerConsumer INSTANCE = new InteractionQuestionAnswerConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("InteractionFeaturesDialog@5090.answerRandomQuestion$1$disposable$1$2");
        ToastUtils.showToast(R.string.ost);
        TraceLogger.end("InteractionFeaturesDialog@5090.answerRandomQuestion$1$disposable$1$2");
    }
}
