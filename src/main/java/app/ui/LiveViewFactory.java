/*
 * Supplies the view that renders a live room. createView first hands back a prepared view from
 * LiveCardCache's pools under the caller's key. It builds a new PreviewContainer, LiveTextureView
 * or SurfaceVideoView only when nothing is pooled. findLiveView searches a container for a view
 * that implements RoomWidgetBinder.
 */
package app.ui;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ab.SurfaceViewConfig;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveViewFactory {
    /**
     * Returns the first element of the ViewGroupSequence iteration that is a RoomWidgetBinder. It
     * returns null when the layout has no children or none match.
     */
    public static RoomWidgetBinder findLiveView(FrameLayout frameLayout) {
        if (frameLayout.getChildCount() == 0) {
            return null;
        }
        Iterator<View> it = new ViewGroupSequence(frameLayout).iterator();
        while (true) {
            ViewIterator viewIterator = (ViewIterator) it;
            if (!viewIterator.hasNext()) {
                return null;
            }
            View view = (View) viewIterator.next();
            if (view instanceof RoomWidgetBinder) {
                return (RoomWidgetBinder) view;
            }
        }
    }

    public static View createView(Context context, LiveRoomStruct room, String key, LiveLayoutStrategy layoutStrategy, boolean disableSurface, LivePlayScene livePlayScene) {
        boolean isAudio = false;
        if (room != null && room.liveTypeAudio) {
            isAudio = true;
        }
        LiveCardCache cache = LiveCardCache.getInstance();
        if (key != null) {
            // Audio and video rooms keep their prepared views in separate pools
            Map<String, View> preparedViews = isAudio ? cache.preparedSurfaceViews : cache.preparedTextureViews;
            if (preparedViews != null) {
                // remove rather than get, so each pooled view is handed out at most once. A null
                // key, a null pool or a missing entry falls through to creating a new view.
                View cacheView = ((ConcurrentHashMap<String, View>) preparedViews).remove(key);
                if (cacheView != null) {
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(cacheView.hashCode()).append(""));
                    if (cacheView instanceof VideoRenderView) {
                        ((VideoRenderView) cacheView).prepare();
                    }
                    // A pooled view receives the caller's layout strategy only if it implements
                    // RoomWidgetBinder.
                    if (layoutStrategy != null && (cacheView instanceof RoomWidgetBinder)) {
                        ((RoomWidgetBinder) cacheView).setSmoothEnterHandler(layoutStrategy);
                    }
                    return cacheView;
                }
            }
        }
        View view;
        RoomWidgetBinder roomWidgetBinder;
        boolean useSurfaceView = true;
        // Surface rendering is on when the global surfaceViewEnabled flag is true on API 24 or
        // later. Otherwise a per-key entry in surfaceViewConfig can still turn it on. Example:
        // flag false, config enabled, settings mapping the key to true and API 28 give true.
        if (!((Boolean) LazyStringHolder63.surfaceViewEnabled.getValue()) || Build.VERSION.SDK_INT < 24 || Build.VERSION.SDK_INT < 24) {
            useSurfaceView = false;
            if (((SurfaceViewConfig) LiveConfig3.surfaceViewConfig.getValue()).enable && key != null) {
                Boolean value = ((SurfaceViewConfig) LiveConfig3.surfaceViewConfig.getValue()).settings.get(key);
                useSurfaceView = value != null && value && Build.VERSION.SDK_INT >= 24;
            }
        }
        // GAME_PARTNERSHIP and disableSurface both force the fallback. That fallback is a
        // LiveTextureView over a MutableContextWrapper for video rooms and a SurfaceVideoView for
        // audio rooms.
        if (useSurfaceView && livePlayScene != LivePlayScene.GAME_PARTNERSHIP && !disableSurface) {
            PreviewContainer previewContainer = new PreviewContainer(context);
            roomWidgetBinder = previewContainer;
            view = previewContainer;
        } else if (!isAudio) {
            MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(context);
            LiveTextureView liveTextureView = new LiveTextureView(mutableContextWrapper);
            roomWidgetBinder = liveTextureView;
            view = liveTextureView;
        } else {
            SurfaceVideoView surfaceVideoView = new SurfaceVideoView(context);
            roomWidgetBinder = surfaceVideoView;
            view = surfaceVideoView;
        }
        // All three new view types implement RoomWidgetBinder, so the strategy is set through one
        // variable.
        if (layoutStrategy != null) {
            roomWidgetBinder.setSmoothEnterHandler(layoutStrategy);
        }
        return view;
    }
}
