/*
 * Provides one shared consumer that ignores its argument and shows a fixed string resource as a
 * toast, wrapped in a trace span for switching the auto cover.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class GameAutoCoverSwitchConsumer<T>
implements Consumer2 {
    public static final GameAutoCoverSwitchConsumer INSTANCE = new GameAutoCoverSwitchConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("GameAutoCoverWidget@7acd.switchGameAutoCover$7");
        ToastUtils.showToast(R.string.omh);
        TraceLogger.end("GameAutoCoverWidget@7acd.switchGameAutoCover$7");
    }
}
