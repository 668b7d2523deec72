/*
 * A no-argument callback that tears down the proxy's view-provider state and detaches the stream
 * player's render view. It snapshots and clears the render-view map before detaching each view,
 * then destroys and releases every RTC view holder. It then removes the frame view and layout
 * container and resets the stored ids. When the leak-fix setting is on, it also removes the extra
 * leak-fix layout. Throwables from detaching or destroying a single view are caught, so one bad
 * view does not stop the rest, and they are logged only in local-test builds.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicLayoutLeakFixSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearViewsAction extends LambdaBase implements Function0<Unit> {
    public final LayoutLayerProxy proxy;

    @Override
    public final Unit invoke() {
        LayoutViewProviderImpl layoutViewProviderImpl = this.proxy.layoutViewProvider;
        if (layoutViewProviderImpl != null) {
            Logger26.info(layoutViewProviderImpl.logTag, "destroy, clear all view cache");
            // The values are copied before the map is cleared, so the loop walks a stable list.
            // Because the cache is emptied up front, it stays empty even if a detach later throws.
            List<View> views = ListUtils17.toList(layoutViewProviderImpl.renderViews.values());
            layoutViewProviderImpl.renderViews.clear();
            for (View view : views) {
                try {
                    // Views that isViewDetachable rejects stay attached to their parent but are
                    // still dropped from the cache.
                    if (!layoutViewProviderImpl.isViewDetachable(view)) continue;
                    LiveUtilsKt.removeFromParent(view);
                }
                catch (Throwable throwable) {
                    String tag = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(layoutViewProviderImpl.logTag).append("_onDestroyView"));
                    String message = String.valueOf(throwable.getMessage());
                    if (ServiceManager.getService(IHostAppContext.class).isLocalTest()) {
                        Logger26.warn(tag, message);
                    }
                }
            }
            // RTC holders are cleared the same way: snapshot, clear, then destroy each one.
            List<RenderViewHolder> list = ListUtils17.toList(layoutViewProviderImpl.rtcViews.values());
            layoutViewProviderImpl.rtcViews.clear();
            for (RenderViewHolder renderViewHolder : list) {
                try {
                    renderViewHolder.rtcView.destroy();
                }
                catch (Throwable throwable) {
                    String tag = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(layoutViewProviderImpl.logTag).append("_onDestroyRTCView"));
                    String message = String.valueOf(throwable.getMessage());
                    if (ServiceManager.getService(IHostAppContext.class).isLocalTest()) {
                        Logger26.warn(tag, message);
                    }
                }
                // release runs after destroy whether or not destroy threw. It sits outside the
                // try, so a throwable from release propagates and skips the remaining holders and
                // the later cleanup steps.
                renderViewHolder.rtcView.release();
            }
            LayoutFrameView frameView = layoutViewProviderImpl.frameView;
            if (frameView != null) {
                LiveUtilsKt.removeFromParent(frameView);
                layoutViewProviderImpl.frameView = null;
            }
            FrameLayout layoutContainer = layoutViewProviderImpl.layoutContainer;
            if (layoutContainer != null) {
                // The container is forgotten, and its parent id reset to 0, even when it is not
                // detachable and so stays in its parent.
                if (layoutViewProviderImpl.isViewDetachable(layoutContainer)) {
                    LiveUtilsKt.removeFromParent(layoutContainer);
                }
                layoutViewProviderImpl.layoutContainer = null;
                layoutViewProviderImpl.layoutParentId = 0L;
            }
            layoutViewProviderImpl.renderViews.remove(Long.valueOf(layoutViewProviderImpl.viewId));
            layoutViewProviderImpl.viewId = 0L;
            // The leak-fix layout is removed and nulled only while the setting is on; with it off,
            // the field keeps its value.
            if (LinkmicLayoutLeakFixSetting.INSTANCE.getValue()) {
                FrameLayout leakFixLayout = layoutViewProviderImpl.leakFixLayout;
                if (leakFixLayout != null) {
                    LiveUtilsKt.removeFromParent(leakFixLayout);
                }
                layoutViewProviderImpl.leakFixLayout = null;
            }
        }
        // This step runs even without a view provider. Nulling the player turns later
        // LayoutStreamPlayer calls into no-ops, and getPlayerResolution then returns null.
        LayoutStreamPlayer streamPlayer = this.proxy.streamPlayer;
        if (streamPlayer != null) {
            streamPlayer.player = null;
        }
        return Unit.INSTANCE;
    }

    public ClearViewsAction(LayoutLayerProxy layoutLayerProxy) {
        super(0);
        this.proxy = layoutLayerProxy;
    }
}
