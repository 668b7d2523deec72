/*
 * CellVideoWidget that performs no playback. Apart from onFirstFrame, every method either does
 * nothing or returns a fixed value: null, false, 0, 0L or the shared empty callback. Every object
 * getter except getPlayerCallback returns null, so callers must check those results before use.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager;
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;

public final class NoOpFeedPresenter implements CellVideoWidget {
    /**
     * Shared singleton, so every instance hands out the same callback.
     */
    public final EmptyPlayerCallback2 emptyListener = EmptyPlayerCallback2.INSTANCE;

    /**
     * The one method with an effect: on the first frame it passes null to
     * AudioFocusManager.abandonFocus.
     */
    @Override // app.ui.CellVideoWidget
    public final void onFirstFrame() {
        AudioFocusManager.abandonFocus(null);
    }

    /**
     * Returns the empty callback, which is never null, so a caller can invoke onDone without a
     * null check.
     */
    @Override // app.ui.CellVideoWidget
    public final AdJumpCallback getPlayerCallback() {
        return this.emptyListener;
    }

    /**
     * Always 0, because no playback is tracked.
     */
    @Override // app.ui.CellVideoWidget
    public final long getPlayedTime() {
        return 0L;
    }

    @Override // app.ui.CellVideoWidget
    public final void detachFromContainer() {
    }

    @Override // app.ui.CellVideoWidget
    public final void hideCover() {
    }

    @Override // app.ui.CellVideoWidget
    public final void onAppBackground() {
    }

    /**
     * Ignored; getPlayedTime stays 0 after any seek.
     */
    @Override // app.ui.CellVideoWidget
    public final void seekTo(long seekTime) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setAutoPlay(boolean autoPlay) {
    }

    @Override // app.ui.CellVideoWidget
    public final void bindAweme(Aweme aweme) {
    }

    @Override // app.ui.CellVideoWidget
    public final void attachDataCenter(DataCenter dataCenter) {
    }

    @Override // app.ui.CellVideoWidget
    public final void pausePlayer() {
    }

    @Override // app.ui.CellVideoWidget
    public final void setGestureListener(FeedParam2 feedParam2) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setBlocked(boolean blocked) {
    }

    @Override // app.ui.CellVideoWidget
    public final void bindDataCenter(DataCenter dataCenter) {
    }

    /**
     * Null, because there is no ad container.
     */
    @Override // app.ui.CellVideoWidget
    public final AdContainerCallback getAdContainerCallback() {
        return null;
    }

    @Override // app.ui.CellVideoWidget
    public final void prepareSurface() {
    }

    @Override // app.ui.CellVideoWidget
    public final void attachToContainer(FrameLayout frameLayout) {
    }

    @Override // app.ui.CellVideoWidget
    public final void recycle() {
    }

    /**
     * Nothing is held, so release, recycle and resetPlayer can be called any number of times, in
     * any order.
     */
    @Override // app.ui.CellVideoWidget
    public final void release() {
    }

    @Override // app.ui.CellVideoWidget
    public final void setControlsVisible(boolean visible) {
    }

    @Override // app.ui.CellVideoWidget
    public final void resetPlayer() {
    }

    @Override // app.ui.CellVideoWidget
    public final void resumeRendering() {
    }

    /**
     * Null even after attachDataCenter or bindDataCenter, since neither stores its argument.
     */
    @Override // app.ui.CellVideoWidget
    public final DataCenter getDataCenter() {
        return null;
    }

    @Override // app.ui.CellVideoWidget
    public final void updateAweme(Aweme aweme) {
    }

    /**
     * The listener is discarded and gets no callbacks; the same holds for every other listener
     * setter here.
     */
    @Override // app.ui.CellVideoWidget
    public final void setPlayListener(StringEvent5 playCallback) {
    }

    /**
     * Null, because no player configuration exists.
     */
    @Override // app.ui.CellVideoWidget
    public final FeedPlaybackController2 getPlayerConfig() {
        return null;
    }

    @Override // app.ui.CellVideoWidget
    public final void setBufferTime(long bufferTime) {
    }

    /**
     * False, like isReady and isInPlayState, so state checks see an idle player.
     */
    @Override // app.ui.CellVideoWidget
    public final boolean isBuffering() {
        return false;
    }

    @Override // app.ui.CellVideoWidget
    public final void setEnterMethod(String str) {
    }

    /**
     * Null, because no video view holder exists.
     */
    @Override // app.ui.CellVideoWidget
    public final PlayerDetailActions getVideoViewHolder() {
        return null;
    }

    @Override // app.ui.CellVideoWidget
    public final void setPlayProgress(long playProgress) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setPlayUrl(String str) {
    }

    /**
     * False for every aid, since bindAweme and updateAweme keep nothing to compare against.
     */
    @Override // app.ui.CellVideoWidget
    public final boolean isSameAid(String aid) {
        return false;
    }

    @Override // app.ui.CellVideoWidget
    public final void setPlayMode(int mode) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setSpeedListener(PlayerSpeed playerSpeed) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setStateListener(BooleanEvent2 booleanEvent2) {
    }

    @Override // app.ui.CellVideoWidget
    public final void showCover() {
    }

    /**
     * Null, because no video info is kept.
     */
    @Override // app.ui.CellVideoWidget
    public final VideoInfoHolder getVideoInfo() {
        return null;
    }

    @Override // app.ui.CellVideoWidget
    public final void updateExtraJson(JSONObject jSONObject) {
    }

    @Override // app.ui.CellVideoWidget
    public final void stopPlayer() {
    }

    @Override // app.ui.CellVideoWidget
    public final void setCoverVisible(boolean visible) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setHardwareRender(boolean enable) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setLandscape(boolean landscape) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setLoadingVisible(boolean visible) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setLooping(boolean looping) {
    }

    @Override // app.ui.CellVideoWidget
    public final void onCellRecycled() {
    }

    @Override // app.ui.CellVideoWidget
    public final void onBindComplete() {
    }

    @Override // app.ui.CellVideoWidget
    public final void onPlayEnd() {
    }

    @Override // app.ui.CellVideoWidget
    public final void onCellDeselected() {
    }

    @Override // app.ui.CellVideoWidget
    public final void onCellSelected() {
    }

    @Override // app.ui.CellVideoWidget
    public final void setTextureMode(int textureMode) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setMute(boolean mute) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setStartPosition(long startPosition) {
    }

    /**
     * Status 0 on every call, with no state behind it.
     */
    @Override // app.ui.CellVideoWidget
    public final int getPlayerStatus() {
        return 0;
    }

    @Override // app.ui.CellVideoWidget
    public final void bindWidgetManager(WidgetManager widgetManager) {
    }

    /**
     * False; onPlayEnd and onPlayCompleted record nothing that could change it.
     */
    @Override // app.ui.CellVideoWidget
    public final boolean isCompleted() {
        return false;
    }

    @Override // app.ui.CellVideoWidget
    public final boolean isInPlayState() {
        return false;
    }

    @Override // app.ui.CellVideoWidget
    public final void setForceMute(boolean mute) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setSkipped(boolean skipped) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setSurfaceVisible(boolean visible) {
    }

    @Override // app.ui.CellVideoWidget
    public final void onSizeChanged(int i, int i2) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setVideoSizeListener(FeedRequest3 videoSizeListener) {
    }

    /**
     * The action is dropped and never run, whatever the delay.
     */
    @Override // app.ui.CellVideoWidget
    public final void postDelayed(Runnable action, int delayed) {
    }

    @Override // app.ui.CellVideoWidget
    public final void setEventListener(FeedEmptyEvent feedEmptyEvent) {
    }

    /**
     * Creates no view and returns null, and hasAnoleView stays false.
     */
    @Override // app.ui.CellVideoWidget
    public final View createAnoleView(AnoleModel anoleModel) {
        return null;
    }

    @Override // app.ui.CellVideoWidget
    public final boolean hasAnoleView() {
        return false;
    }

    @Override // app.ui.CellVideoWidget
    public final void setPlayerState(boolean disable, boolean disableSelect) {
    }

    @Override // app.ui.CellVideoWidget
    public final void onPrepared() {
    }

    @Override // app.ui.CellVideoWidget
    public final void onScrollStart() {
    }

    @Override // app.ui.CellVideoWidget
    public final void onViewAttached() {
    }

    @Override // app.ui.CellVideoWidget
    public final void setPlayingFlag(boolean playingFlag) {
    }

    @Override // app.ui.CellVideoWidget
    public final void onViewDetached() {
    }

    @Override // app.ui.CellVideoWidget
    public final void setCoverColor(int i) {
    }

    @Override // app.ui.CellVideoWidget
    public final void initPlayer(Context context, Aweme aweme) {
    }

    /**
     * Null, because no ad layer holder exists.
     */
    @Override // app.ui.CellVideoWidget
    public final AdLayerHolder getAdLayerHolder() {
        return null;
    }

    @Override // app.ui.CellVideoWidget
    public final void updateTextureView() {
    }

    @Override // app.ui.CellVideoWidget
    public final void setTransparent(boolean isVideoTransparent) {
    }

    @Override // app.ui.CellVideoWidget
    public final void onResumeFromBackground() {
    }

    /**
     * False for every aid, like isSameAid.
     */
    @Override // app.ui.CellVideoWidget
    public final boolean isCurrentAid(String aid) {
        return false;
    }

    @Override // app.ui.CellVideoWidget
    public final void setRequestId(String str) {
    }

    /**
     * Null rather than an empty Rect, so callers must check it before reading bounds.
     */
    @Override // app.ui.CellVideoWidget
    public final Rect getPlayerRect() {
        return null;
    }

    @Override // app.ui.CellVideoWidget
    public final void updateMargin(int marginTop, int marginBottom, String scene) {
    }

    @Override // app.ui.CellVideoWidget
    public final void onScrollStateChanged(int scrollState) {
    }

    /**
     * False; neither setPrepared nor onPrepared changes it.
     */
    @Override // app.ui.CellVideoWidget
    public final boolean isReady() {
        return false;
    }

    @Override // app.ui.CellVideoWidget
    public final void setPrepared(boolean prepared) {
    }

    @Override // app.ui.CellVideoWidget
    public final void onDestroyView() {
    }

    @Override // app.ui.CellVideoWidget
    public final void onPause() {
    }

    @Override // app.ui.CellVideoWidget
    public final void onPlayCompleted(String str) {
    }

    @Override // app.ui.CellVideoWidget
    public final void onPlayStop(String str) {
    }

    @Override // app.ui.CellVideoWidget
    public final void onResume() {
    }
}
