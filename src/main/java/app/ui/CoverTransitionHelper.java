/*
 * Animates a template cover image from a source rectangle into a full-width target area and then
 * runs endCallback. The target is the screen width by the screen height plus status bar minus
 * 64dp; its height is then recomputed from a configured cover ratio. The start rectangle is the
 * given sourceRect, or else one of two tab rectangles picked by index parity and layout direction,
 * or else a zero-size point at the target centre. The cover view is sized and placed at the target
 * through its layout params, then four animators for X/Y translation and X/Y scale run together. A
 * null context, an empty target or a null cover view hides the container and invokes endCallback
 * at once.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoverTransitionHelper {
    public static void showCoverTransition(Context context, FrameLayout frameLayout, SmartImageView coverView, MixAsset2 asset, int index, Rect sourceRect, Pair<Rect, Rect> multiTabRects, Function0<Unit> endCallback) {
        if (context == null) {
            if (frameLayout != null) {
                ViewUtils5.setVisibility(8, frameLayout);
            }
            endCallback.invoke();
            return;
        }
        
        // Layout direction decides both which tab column an index maps to and which edge the start
        // margin is measured from.
        boolean isRtl = DisplayUtils.isRtlLayout(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int statusBarHeight = ScreenUtils3.getStatusBarHeight(ServiceLocator30.INSTANCE);
        int halfToolbarHeight = (int) DisplayUtils.dpToPxSystem(64.0F);
        
        // Example: a 2340px screen with an 80px status bar and 64dp equal to 192px gives a 1080 by
        // 2228 target before the ratio adjustment below.
        Rect targetRect = new Rect(0, 0, screenWidth, screenHeight + statusBarHeight - halfToolbarHeight);
        Rect startRect = sourceRect;
        if (startRect == null) {
            // Pick the tab's rect by column, falling back to the screen center
            if (multiTabRects != null) {
                Rect leftRect = multiTabRects.getFirst();
                Rect rightRect = multiTabRects.getSecond();
                
                // In left-to-right layouts, an odd non-negative index takes the right rectangle,
                // and an even or negative index takes the left one. Right-to-left layouts mirror
                // this, so index 3 maps to the right rectangle in left-to-right and to the left
                // rectangle in right-to-left.
                if (isRtl ? (index < 0 || index % 2 == 0) : (index >= 0 && index % 2 != 0)) {
                    startRect = rightRect;
                } else {
                    startRect = leftRect;
                }
            }
            
            if (startRect == null) {
                // A zero-size rectangle makes the scale animators start from 0, so the cover grows
                // out of the target's centre point.
                startRect = new Rect(targetRect.right / 2, targetRect.bottom / 2, targetRect.right / 2, targetRect.bottom / 2);
            }
        }
        
        int width = targetRect.right - targetRect.left;
        int height = targetRect.bottom - targetRect.top;
        // An empty target has nothing to grow into, and its size is used as the denominator of the
        // starting scale values.
        if (width <= 0 || height <= 0) {
            if (frameLayout != null) {
                ViewUtils5.setVisibility(8, frameLayout);
            }
            endCallback.invoke();
            return;
        }
        
        float coverRatio = SettingsManager2.getPrimaryProvider().getFloat(31744, "studio_template_multi_tab_cover_ratio", true, 0.5625f);
        // The setting is width over height, so it is inverted. The default 0.5625 gives 1.7777778,
        // and a non-positive setting falls back to that same value.
        float ratio = coverRatio > 0 ? 1 / coverRatio : 1.7777778f;
        // The screen-derived height is discarded here: a width of 1080 with ratio 1.7777778 gives
        // a height of 1919.
        height = (int) (width * ratio);
        targetRect = new Rect(targetRect.left, targetRect.top, targetRect.right, targetRect.top + height);
        
        // With no cover view, the container is hidden and endCallback runs at once.
        if (coverView != null) {
            if (frameLayout != null) {
                ViewUtils5.setVisibility(0, frameLayout);
            }

            // The cover URL is loaded only when the asset yields a data item with a non-null URL;
            // otherwise the view keeps its current image.
            CutsameDataItem videoData = AutoCutHelper.getCutsameDataItem(asset.asset);
            if (videoData != null) {
                String coverUrl = videoData.getCoverUrl();
                if (coverUrl != null) {
                    ImageLoader7.load(coverView, coverUrl, -1, -1);
                }
            }
            
            FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) coverView.getLayoutParams();
            
            layout.width = targetRect.right - targetRect.left;
            layout.height = targetRect.bottom - targetRect.top;
            layout.topMargin = targetRect.top;
            // In right-to-left layouts, the start margin is the distance from the screen's right
            // edge to the target's right edge.
            layout.setMarginStart(isRtl ? screenWidth - targetRect.right : targetRect.left);
            ViewUtils5.setLayoutParams(coverView, layout);
            
            // The translations are the differences between the source and target centres, so the
            // cover begins centred over the source and settles at its laid-out position.
            BubbleView5 offsetX = InterpolatorFactory3.createAnimator(coverView, AnimatedProperty.TRANSLATION_X, ((startRect.right + startRect.left) / 2.0f) - ((targetRect.right + targetRect.left) / 2.0f));
            BubbleView5 offsetY = InterpolatorFactory3.createAnimator(coverView, AnimatedProperty.TRANSLATION_Y, ((startRect.top + startRect.bottom) / 2.0f) - ((targetRect.top + targetRect.bottom) / 2.0f));
            // The starting scale is the source width over the target width, ending at 1.0: a 360px
            // source into a 1080px target starts at 0.333.
            BubbleView5 scaleX = InterpolatorFactory3.createAnimator(coverView, AnimatedProperty.SCALE_X, (float) (startRect.right - startRect.left) / (targetRect.right - targetRect.left));
            scaleX.setEndValue(1.0f);
            BubbleView5 scaleY = InterpolatorFactory3.createAnimator(coverView, AnimatedProperty.SCALE_Y, (float) (startRect.bottom - startRect.top) / (targetRect.bottom - targetRect.top));
            scaleY.setEndValue(1.0f);
            
            List<BubbleView5> animators = ListUtils16.asList(new BubbleView5[]{offsetX, offsetY, scaleX, scaleY});
            CoverTransitionListener listener = new CoverTransitionListener(frameLayout, endCallback);
            // Only the X-scale animator carries the listener, so completion is signalled by that
            // animator, and all four are started together.
            scaleX.addListener(listener);
            
            for(BubbleView5 animator: animators) {
                animator.start();
            }
        } else {
            if (frameLayout != null) {
                ViewUtils5.setVisibility(8, frameLayout);
            }
            endCallback.invoke();
        }
    }
}
