/*
 * Implements the card callbacks by forwarding to the LiveRoomHost3 in the LivePlayHelper's
 * liveMergeHelper field, read fresh on each call. Every method tolerates that helper being null:
 * it returns null, 0 or false, or runs the task at once. The helper's sessionDisabled flag, set by
 * LiveCardListener.prepare and cleared by enableSession or onDestroy, makes isAvailable and
 * isTouchInside false and makes runWhenReady run its task immediately.
 */
package app.ui;

import Y.ARunnableS91S0100000_6;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import java.util.Map;

import kotlin.Pair;

public final class LiveCardDelegate implements LiveCardCallbacks {
    public final LivePlayHelper playHelper;
    /**
     * Typed as Object, but the constructor only accepts PreviewLiveContextData, so the cast in
     * onHidden holds.
     */
    public final Object previewData;

    public LiveCardDelegate(LivePlayHelper previewLivePlayerHelper, PreviewLiveContextData previewLiveContextData) {
        this.playHelper = previewLivePlayerHelper;
        this.previewData = previewLiveContextData;
    }

    @Override
    public final void onPrepared() {
        LivePlayHelper previewLivePlayerHelper = this.playHelper;
        LiveRoomHost3 mergeHelper = previewLivePlayerHelper.liveMergeHelper;
        if (mergeHelper != null) {
            mergeHelper.updateLayout(previewLivePlayerHelper.liveContainer, true);
        }
    }

    /**
     * The aweme's cover show style is reset to 0 before the layout update with false, the
     * counterpart of onPrepared's update with true.
     */
    @Override
    public final void onHidden() {
        Aweme aweme = ((PreviewLiveContextData) this.previewData).aweme;
        if (aweme != null) {
            AwemeBizExtKt.setLiveMgCoverShowStyle(aweme, 0);
        }
        LivePlayHelper previewLivePlayerHelper = this.playHelper;
        LiveRoomHost3 mergeHelper = previewLivePlayerHelper.liveMergeHelper;
        if (mergeHelper != null) {
            mergeHelper.updateLayout(previewLivePlayerHelper.liveContainer, false);
        }
    }

    @Override
    public final Map<String, String> getParams() {
        LiveRoomHost3 mergeHelper = this.playHelper.liveMergeHelper;
        if (mergeHelper != null) {
            return mergeHelper.getParams();
        }
        return null;
    }

    /**
     * Unlike getParams, this also requires isAvailable, so a disabled session yields null even
     * when a helper is present.
     */
    @Override
    public final Map<String, String> getExtraParams() {
        LiveRoomHost3 mergeHelper;
        if (!isAvailable() || (mergeHelper = this.playHelper.liveMergeHelper) == null) {
            return null;
        }
        return mergeHelper.getExtraParams();
    }

    @Override
    public final int getStatus() {
        LiveRoomHost3 mergeHelper = this.playHelper.liveMergeHelper;
        if (mergeHelper != null) {
            return mergeHelper.getStatus();
        }
        return 0;
    }

    @Override
    public final boolean isAvailable() {
        return !this.playHelper.sessionDisabled && this.playHelper.liveMergeHelper != null && this.playHelper.liveMergeHelper.isAvailable();
    }

    @Override
    public final boolean isTouchInside(Pair<Float, Float> pair) {
        return !this.playHelper.sessionDisabled && this.playHelper.liveMergeHelper != null && this.playHelper.liveMergeHelper.isTouchInside(pair);
    }

    /**
     * With a disabled session or no helper the task runs synchronously on the calling thread.
     * Otherwise runOnLayout receives it along with the live container.
     */
    @Override
    public final void runWhenReady(ARunnableS91S0100000_6 aRunnableS91S0100000_6) {
        LivePlayHelper previewLivePlayerHelper = this.playHelper;
        if (previewLivePlayerHelper.sessionDisabled) {
            aRunnableS91S0100000_6.run();
            return;
        }
        LiveRoomHost3 mergeHelper = previewLivePlayerHelper.liveMergeHelper;
        if (mergeHelper != null) {
            mergeHelper.runOnLayout(aRunnableS91S0100000_6, previewLivePlayerHelper.liveContainer);
        } else {
            aRunnableS91S0100000_6.run();
        }
    }
}
