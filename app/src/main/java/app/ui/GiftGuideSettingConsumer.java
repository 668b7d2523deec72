/*
 * Provides one shared consumer that ignores its argument and shows a fixed string resource as a
 * toast, wrapped in a trace span for updating the receive-gift setting.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class GiftGuideSettingConsumer<T>
implements Consumer2 {
    public static final GiftGuideSettingConsumer INSTANCE = new GiftGuideSettingConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("GiftGuideIfClosedExtKt@963e.updateOpenReceiveGiftSetting$1$2");
        ToastUtils.showToast(R.string.omh);
        TraceLogger.end("GiftGuideIfClosedExtKt@963e.updateOpenReceiveGiftSetting$1$2");
    }
}
