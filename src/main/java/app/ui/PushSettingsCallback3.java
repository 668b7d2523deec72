/*
 * Adapts a PushSettings result listener: on success it passes the settings straight to the
 * supplied callback, and on failure it ignores the exception and shows a toast with a fixed string
 * resource, built against the given fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.captionsheet.BaseCaptionSheetFragment;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushSettingsCallback3 implements PushSettingsListener2 {
    public final Function1<PushSettings, Unit> $callback;
    public final BaseCaptionSheetFragment fragment;

    public PushSettingsCallback3(Function1<? super PushSettings, Unit> function1, BaseCaptionSheetFragment baseCaptionSheetFragment) {
        // The unchecked cast drops the wildcard; the function is only invoked with a PushSettings
        // in this class.
        this.$callback = (Function1<PushSettings, Unit>) function1;
        this.fragment = baseCaptionSheetFragment;
    }

    @Override
    public final void onSuccess(PushSettings pushSettings) {
        this.$callback.invoke(pushSettings);
    }

    @Override
    public final void onFailed(Exception exc) {
        ToastBuilder6 toastBuilder = new ToastBuilder6(this.fragment);
        toastBuilder.setTextRes(R.string.lft);
        toastBuilder.show();
    }
}
