/*
 * Provides one shared consumer that ignores its argument and shows a fixed string resource as a
 * toast, wrapped in a trace span for updating the receive-gift setting.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class TakeStageGiftSettingConsumer<T>
implements Consumer2 {
    public static final TakeStageGiftSettingConsumer INSTANCE = new TakeStageGiftSettingConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("TakeStageGiftUtil@e196.updateOpenReceiveGiftSetting$2");
        ToastUtils.showToast(R.string.omh);
        TraceLogger.end("TakeStageGiftUtil@e196.updateOpenReceiveGiftSetting$2");
    }
}
