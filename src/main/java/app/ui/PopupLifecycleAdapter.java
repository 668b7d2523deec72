/*
 * Popup lifecycle listener tied to a LivePlayerMuteMethod host, whose only active callback,
 * onPopupReady, posts a GameAudienceLivePlayerMuteEvent built with false on the default event bus
 * when the host's muteRequested flag is set. Every other lifecycle callback has an empty body, and
 * all three should-queries return false.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

public final class PopupLifecycleAdapter implements PopupLifecycleListener3 {
    /**
     * Host whose muteRequested flag is read when the popup becomes ready; it is fixed at
     * construction.
     */
    public final LivePlayerMuteMethod host;

    public PopupLifecycleAdapter(LivePlayerMuteMethod livePlayerMuteMethod) {
        this.host = livePlayerMuteMethod;
    }

    @Override
    public final void onBackgroundChanged() {
    }

    @Override
    public final void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onEnterAnimationEnd() {
    }

    @Override
    public final void onFocusGained() {
    }

    @Override
    public final void onFocusLost() {
    }

    @Override
    public final void onHeightChanged(SparkPopup sparkPopup, int i) {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLockStateChanged(SparkPopup sparkPopup, boolean z) {
    }

    @Override
    public final void onOffsetChanged(SparkPopup sparkPopup, float f) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onPopupAttached(SparkPopup sparkPopup) {
    }

    @Override
    public final void onPopupClosing(SparkPopup sparkPopup) {
    }

    @Override
    public final void onPopupLoaded(SparkPopup sparkPopup) {
    }

    @Override
    public final void onPopupReady(SparkPopup sparkPopup) {
        LivePlayerMuteMethod livePlayerMuteMethod = this.host;
        // The flag is read only at this moment, so its value when the popup becomes ready decides
        // whether the event is sent.
        if (livePlayerMuteMethod.muteRequested) {
            EventBus10.getDefault().post(new GameAudienceLivePlayerMuteEvent(false));
        }
    }

    @Override
    public final void onPopupUpdate(SparkPopup sparkPopup) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onSchemaParsed(SparkPopup sparkPopup) {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onViewAttachedToWindow() {
    }

    @Override
    public final void onViewCreated(SparkPopup sparkPopup, View view) {
    }

    @Override
    public final void onViewDetachedFromWindow() {
    }

    /**
     * Returning false here and in the two queries below answers each of them in the negative for
     * every popup this listener sees.
     */
    @Override
    public final boolean shouldDismiss(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public final boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    @Override
    public final boolean shouldInterceptBack(SparkPopup sparkPopup) {
        return false;
    }
}
