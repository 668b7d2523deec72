/*
 * Binds a preview layout's child views and a caller-supplied surface view, exposes them through
 * the BroadcastViewProvider getters, and sizes the preview surface. Until bindLayout runs every
 * getter returns null, and getCameraView always does. bindLayout enables the shared effect store
 * and picks an aspect ratio. It resizes the surface unless three conditions all hold: the
 * preview-layout setting is on, the surface is reused, and the layout type is not 1. Finally it
 * reports the surface's size and margins and the stream area's height to the broadcast service.
 */
package app.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class PreviewLiveLayerHolder implements BroadcastViewProvider {
    /**
     * Root layout for the views looked up in bindLayout; the surface view is not looked up here
     * but passed in by the caller.
     */
    public FrameLayout container;

    public AvatarView beautyController;
    public SurfaceView surfaceView2;
    public View streamArea;
    public View bottomView;
    public AvatarView filterController;
    public ImageView coverImage;

    @Override
    public View getCameraView() {
        return null;
    }

    @Override
    public View getBottomView() {
        return bottomView;
    }

    @Override
    public View getToolbarView() {
        return streamArea;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public ImageView getCoverImage() {
        return coverImage;
    }

    @Override
    public AvatarView getBeautyController() {
        return beautyController;
    }

    @Override
    public AvatarView getFilterController() {
        return filterController;
    }

    @Override
    public SurfaceView getSurfaceView2() {
        return surfaceView2;
    }

    /**
     * Only the filter controller and the surface view are hidden; the beauty controller, cover
     * image and other views keep their current visibility.
     */
    @Override
    public void resetViews() {
        AvatarView filterView = filterController;
        if (filterView != null) {
            LiveUtilsKt.setVisibleOrGone(filterView, false);
        }
        SurfaceView sv = surfaceView2;
        if (sv != null) {
            LiveUtilsKt.setVisibleOrGone(sv, false);
        }
    }

    /**
     * Each lookup that finds no view leaves its field null, and a view of another type under one
     * of these ids fails its cast.
     */
    public final void bindLayout(FrameLayout container, SurfaceView surfaceView, boolean reuseSurfaceView) {
        this.container = container;
        this.filterController = (AvatarView) container.findViewById(R.id.maj);
        this.beautyController = (AvatarView) container.findViewById(R.id.mad);
        this.surfaceView2 = surfaceView;
        this.streamArea = container.findViewById(R.id.w3k);
        this.bottomView = container.findViewById(R.id.w3q);
        this.coverImage = (ImageView) container.findViewById(R.id.h74);
        View sv = surfaceView2;
        if (!((sv != null ? sv.getParent() : null) instanceof FrameLayout)) {
            Map<String, Object> params = CommonParams.values;
        }
        EffectSurfaceStore viewProvider = LiveConfigHolder.config;
        EffectSurfaceStore provider = viewProvider;
        // The shared store is marked enabled even when no surface view was given.
        provider.enabledState.set(true);
        SurfaceView targetView = surfaceView2;
        if (targetView != null) {
            // When mode 2 is unsupported the ratio falls back to 0.5625, that is 9/16.
            float aspectRatio = provider.isModeSupported(2) ? provider.getAspectRatio() : 0.5625f;
            int layoutType = ServiceLocator.getService(IBroadcastService.class).getPanelLayoutType();
            int v = layoutType != 1 ? 1 : 0;
            // v is 1 for any layout type other than 1. For example, type 1 always resizes, while
            // type 2 with the setting on and a reused surface skips resizing.
            boolean needSkipResizeSurfaceView = LinkMicMgPreviewLivePageSetting.INSTANCE.showLayoutInPreviewLivePage() && reuseSurfaceView && v != 0;
            LiveLogger.log("VideoLiveBottomUILayerManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("needSkipResizeSurfaceView: ").append(needSkipResizeSurfaceView).append(", reuseSurfaceView: ").append(reuseSurfaceView)));
            if (!needSkipResizeSurfaceView) {
                LiveScreenLayoutUtil util = LiveScreenLayoutUtil.instance;
                Context ctx = targetView.getContext();
                View streamArea = this.streamArea;
                View bottomView = this.bottomView;
                BroadcastSessionInfo sessionInfo = AiBeautyCache.getSessionInfo();
                // A missing session counts as disabled.
                boolean enabled = sessionInfo != null && sessionInfo.enabled;
                util.getClass();
                LiveScreenLayoutUtil.resizeSurfaceView(ctx, targetView, streamArea, bottomView, enabled, aspectRatio);
            }
            // surfaceView2 and targetView are the same view here.
            ViewGroup.LayoutParams sparams = surfaceView2.getLayoutParams();
            ViewGroup.MarginLayoutParams mp = sparams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) sparams : null;
            View sa = streamArea;
            ViewGroup.LayoutParams params2 = sa != null ? sa.getLayoutParams() : null;
            Integer h;
            // If the stream area or its layout params are missing, the reported height is 0.
            if (params2 != null) {
                int height = params2.height;
                h = Integer.valueOf(height);
            } else {
                h = null;
            }
            // Nothing is reported when the surface's layout params carry no margins.
            if (mp != null) {
                int mpw = mp.width;
                int mph = mp.height;
                int mptop = mp.topMargin;
                int mpleft = mp.leftMargin;
                Integer ht;
                if (h != null) {
                    ht = h;
                } else {
                    ht = 0;
                }
                ServiceLocator.getService(IBroadcastService.class)
                        .setStreamAreaInfo(mpw, mph, mptop, mpleft, ht.intValue());
            }
        }
    }
}
