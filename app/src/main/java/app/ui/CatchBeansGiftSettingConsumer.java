/*
 * Provides one shared consumer that ignores its argument and shows one fixed string resource as a
 * toast inside a trace span; several other setting consumers show the same resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CatchBeansGiftSettingConsumer<T>
implements Consumer2 {
    public static final CatchBeansGiftSettingConsumer INSTANCE = new CatchBeansGiftSettingConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("CatchBeansGiftUtilKt@756f.updateOpenReceiveGiftSetting$1$2");
        ToastUtils.showToast(R.string.omh);
        TraceLogger.end("CatchBeansGiftUtilKt@756f.updateOpenReceiveGiftSetting$1$2");
    }
}
