/*
 * Provides one shared consumer that ignores its argument and shows a fixed string resource as a
 * toast, wrapped in a trace span for the guess step.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DrawGuessWordConsumer<T>
implements Consumer2 {
    public static final DrawGuessWordConsumer INSTANCE = new DrawGuessWordConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("DrawGuessUtil@bdeb.guessWord$2");
        ToastUtils.showToast(R.string.wnp);
        TraceLogger.end("DrawGuessUtil@bdeb.guessWord$2");
    }
}
