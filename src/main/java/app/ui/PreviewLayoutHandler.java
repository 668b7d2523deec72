/*
 * Adapts PhotoFeedViewHost callbacks onto an ImagePublishPreviewScene. A few callbacks log through
 * PreviewLogHolder and then change the padding or background of the scene's slash-number layout,
 * caption tag view or header info layout. The rest do nothing or return null. getImageTransition
 * hands out the scene's view pager. Each log message is built on a cached StringBuilder that is
 * obtained and released within the same expression.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

import kotlin.Pair;

/**
 * Implementation of [PhotoFeedViewHost] that delegates to [ImagePublishPreviewScene].
 */
public final class PreviewLayoutHandler implements PhotoFeedViewHost {

    public final ImagePublishPreviewScene scene;

    public PreviewLayoutHandler(ImagePublishPreviewScene scene) {
        this.scene = scene;
    }

    @Override
    public void setImageScale(int imageIndex, int height, ImageView.ScaleType type) {
        // This method only logs; the height and scale type change no view.
        PreviewLogHolder.log("LayoutHandler",
                StringBuilderCache.release(StringBuilderCache.obtain()
                        .append("updateImageLayout pos=").append(imageIndex).append(" height=").append(height)));
    }

    @Override
    public void setCoverPair(int imageIndex, Pair size, boolean touching) {
    }

    @Override
    public void setImageSize(int wide, int height) {
        PreviewLogHolder.log("LayoutHandler",
                StringBuilderCache.release(StringBuilderCache.obtain()
                        .append("setNumMargin top=").append(wide).append(" right=").append(height)));
        SlashNumberView publishView = this.scene.slashNumberLayout;
        // wide and height become the second and third padding arguments to updatePadding, and the
        // log labels them top and right.
        RtlUtils4.updatePadding(publishView, null, wide, height, null, false, 25);
    }

    @Override
    public void hideCover() {
    }

    @Override
    public void showCover(String caption, boolean clear, Drawable overlayView, Rect margin) {
        PreviewLogHolder.log("LayoutHandler",
                StringBuilderCache.release(StringBuilderCache.obtain()
                        .append("setBg awemeId=").append(caption).append(" margin=").append(margin)));
        // When clear is false nothing changes, so the background, the invalidation and the padding
        // are all left as they were.
        if (clear) {
            View view = this.scene.captionTagView;
            if (view != null) {
                view.setBackground(overlayView);
            }
            // The view is read from the scene again for each step, and each read has its own null
            // check.
            View view2 = this.scene.captionTagView;
            if (view2 != null) {
                ViewVisibilityHelper.invalidateView(view2);
            }
            if (margin != null) {
                View view3 = this.scene.captionTagView;
                if (view3 != null) {
                    // Only the bottom padding gets the scene's static bottomMarginExtra added. For
                    // example, a margin bottom of 20 with an extra of 8 gives 28.
                    RtlUtils4.setPaddingValues(
                            view3,
                            margin.left,
                            margin.top,
                            margin.right,
                            margin.bottom + ImagePublishPreviewScene.bottomMarginExtra,
                            false);
                }
            }
        }
    }

    @Override
    public void setCoverHeight(int bottom) {
        PreviewLogHolder.log("LayoutHandler",
                StringBuilderCache.release(StringBuilderCache.obtain()
                        .append("updateInfoBottomMargin bottom=").append(bottom)));
        PublishPreviewView container = this.scene.headerView;
        // The new padding is bottom plus pxToDp(dpToPx(5)). For example, bottom 40 gives 45 when
        // that round trip returns 5.
        int newPadding = bottom + DimensionUtils2.pxToDp(DpConverter2.dpToPx(5));
        RtlUtils4.updatePadding(container.infoLayout, null, null, null, newPadding, false, 23);
    }

    @Override
    public void setCoverAlpha(int alpha) {
    }

    @Override
    public void setCoverState(int imageIndex, boolean state, boolean done) {
    }

    @Override
    public void clearCover() {
    }

    @Override
    public PagerView3 getImageTransition() {
        PreviewLogHolder.log("LayoutHandler", "getPager");
        return this.scene.viewPager;
    }

    @Override
    public void setOutlineProvider(int imageIndex, ViewOutlineProvider provider) {
    }

    /**
     * This getter and the view getters below all return null, so callers receive no views from
     * this host.
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public View getChildView(int pos) {
        return null;
    }

    @Override
    public View getCoverView() {
        return null;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public View getAvatarView() {
        return null;
    }
}
