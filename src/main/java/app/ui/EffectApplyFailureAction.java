/*
 * Two-argument Kotlin lambda run when applying an effect fails; it ignores both arguments. It
 * clears two state flags on the effect, marks the effect failed in the adapter and reports it back
 * as selected through the action callback. Finally it shows an error toast tagged for the
 * wallpaper panel.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectApplyFailureAction extends LambdaBase implements Function2<Object, Object, Unit> {
    public final LiveEffect effect;
    public final EffectListAdapter adapter;
    public final EffectActionCallback actionCallback;
    public final DataChannel channel;

    public EffectApplyFailureAction(LiveEffect effect, EffectListAdapter adapter, EffectActionCallback actionCallback, DataChannel channel) {
        super(2);
        this.effect = effect;
        this.adapter = adapter;
        this.actionCallback = actionCallback;
        this.channel = channel;
    }

    @Override
    public Unit invoke(Object first, Object second) {
        this.effect.LJJLIIIJLLLLLLLZ(false);
        this.effect.LJLIIL(false);
        // The adapter and callback are optional, and each null one is skipped while the toast
        // still shows.
        if (this.adapter != null) {
            this.adapter.markDownloadFail(this.effect);
        }
        if (this.actionCallback != null) {
            this.actionCallback.onEffectSelected(this.effect);
        }
        ToastParams toastParam = new ToastParams();
        toastParam.resId = R.string.p4v;
        toastParam.isError = true;
        toastParam.dataChannel = this.channel;
        toastParam.eventTag = "pm_multiWallpaper_wallpaperPanel_error_toast";
        ToastUtils.show(toastParam);
        return Unit.INSTANCE;
    }
}
