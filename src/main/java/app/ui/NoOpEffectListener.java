/*
 * Null-object GiftPlayView in which every callback has an empty body.
 * GiftEffectState.getListenerOrNoOp returns it when no listener is set, so callers can notify
 * without null checks. It keeps no state and has no side effects, so creating a new instance for
 * each call changes nothing. An abstract method added to GiftPlayView needs a matching no-op here
 * as well.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

public final class NoOpEffectListener implements GiftPlayView {
    @Override
    public final void reset() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showAssets(boolean success, AssetsModel assetsModel, boolean hasPreparedModel, boolean fromMessage, boolean fromPreload) {
    }

    @Override
    public final void setPlaying(boolean playing) {
    }

    @Override
    public final void onPrepareStart() {
    }

    @Override
    public final void onPrepareEnd() {
    }

    @Override
    public final void onPlayEnd(boolean success, boolean interrupted, boolean replay) {
    }

    @Override
    public final void onComposerLoaded(boolean success) {
    }

    @Override
    public final void onEffectEvent(String giftId, String extra) {
    }

    @Override
    public final void onFirstFrameRendered() {
    }

    @Override
    public final void onResourceChecked(boolean ready) {
    }

    @Override
    public final void onPlayCountChanged(int count) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onResourceStatusChanged(NullSafeConcurrentMap statusMap) {
    }

    @Override
    public final void onComposerReady() {
    }

    @Override
    public final void onEffectLoaded(long effectId, boolean success) {
    }

    @Override
    public final void onSizeChanged(int width, int height) {
    }

    @Override
    public final void setFirstFrame(boolean firstFrame) {
    }

    @Override
    public final void showDownloadState(String message, boolean success, boolean fromMock, boolean retry) {
    }

    @Override
    public final void onInteractEnd() {
    }
}
