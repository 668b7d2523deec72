/*
 * Handles the ban and optimize actions of a beauty item adapter. Each action reports the click on
 * the adapter's data channel and then toggles the model's effect. Ban also drops the cached AI
 * result and clears the broadcast camera parameters for that channel.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel;

public final class BanOptimizeListener implements EffectOriginalPresenter {
    public final BeautyItemAdapter adapter;

    public BanOptimizeListener(BeautyItemAdapter beautyItemAdapter) {
        this.adapter = beautyItemAdapter;
    }

    @Override // app.ui.EffectOriginalPresenter
    public final void onBan() {
        BeautyItemAdapter beautyItemAdapter = this.adapter;
        beautyItemAdapter.model.reportClickEvent(beautyItemAdapter.dataChannel, "ban");
        this.adapter.model.toggleEffect(false, false);
        AiBeautyCache.cachedResult = null;
        LiveCameraControl liveParamsListener = ServiceManager.getService(IBroadcastService.class).getLiveParamsListener(this.adapter.dataChannel);
        // With no params listener for this channel, nothing more is cleared; the effect toggle and
        // cache reset have already happened.
        if (liveParamsListener == null) {
            return;
        }
        liveParamsListener.clearParams();
    }

    @Override // app.ui.EffectOriginalPresenter
    public final void onOptimize() {
        // Read before toggling, so the label reflects the state before the press: an already
        // applied effect reports "refresh", otherwise "optimize".
        boolean applied = this.adapter.model.isApplied();
        BeautyItemAdapter beautyItemAdapter = this.adapter;
        LiveSmallItemBeautyViewModel liveSmallItemBeautyViewModel = beautyItemAdapter.model;
        liveSmallItemBeautyViewModel.reportClickEvent(beautyItemAdapter.dataChannel, applied ? "refresh" : "optimize");
        this.adapter.model.toggleEffect(true, false);
    }
}
