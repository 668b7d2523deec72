/*
 * Scales a target view, and an optional secondary view, so that the crop region given by the
 * video's FakeLandscapeInfo fits inside a container view. fitToContainer measures the cropped size
 * from the target and the info's fractional edges, then applies one uniform scale. resetScale
 * undoes this with the scale captured at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FakeLandscapeInfo;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class FakeLandscapeScaler {
    public final Aweme aweme;
    /**
     * The target's scale at construction, or 1 when there is no target; resetScale restores these
     * values.
     */
    public final float initialScaleX;
    public final float initialScaleY;
    public float widthScale;
    public float heightScale;
    /**
     * The crop aspect ratio times 100, or -1 until landscape info is found.
     */
    public float fitPercent;
    public final View targetView;
    public final View containerView;
    public final View secondaryView;

    public FakeLandscapeScaler(Aweme aweme, View targetView, View secondaryView, View containerView) {
        this.aweme = aweme;
        this.targetView = targetView;
        this.secondaryView = secondaryView;
        this.containerView = containerView;
        this.initialScaleX = targetView != null ? targetView.getScaleX() : 1.0f;
        this.initialScaleY = targetView != null ? targetView.getScaleY() : 1.0f;
        this.fitPercent = -1.0f;
    }

    public final void fitToContainer() {
        if (this.targetView != null) {
            Video video = this.aweme.getVideo();
            FakeLandscapeInfo fakeLandscapeInfo = video != null ? video.getFakeLandscapeInfo() : null;
            if (fakeLandscapeInfo != null) {
                // Edges are fractions of the target's size. A 1080x1920 target with left 0, right
                // 1, top 0.3 and bottom 0.6 gives 1080 by 576, so fitPercent is 187.5.
                this.widthScale = this.targetView.getWidth() * (fakeLandscapeInfo.getRight() - fakeLandscapeInfo.getLeft());
                this.heightScale = this.targetView.getHeight() * (fakeLandscapeInfo.getBottom() - fakeLandscapeInfo.getTop());
                this.fitPercent = (this.widthScale / this.heightScale) * 100;
            }
        }
        View targetView = this.targetView;
        if (targetView == null) {
            return;
        }
        View view = this.containerView;
        if (view == null) {
            return;
        }
        // Without landscape info the sizes keep their earlier values, which are zero on first use,
        // and this check stops the division below.
        if (this.widthScale == 0.0f || this.heightScale == 0.0f) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Taking the smaller ratio keeps both axes inside the container: a 1000x800 container over
        // 1080 by 576 gives min(0.926, 1.389) = 0.926.
        float fMin = Math.min(width / this.widthScale, height / this.heightScale);
        ViewUtils5.setScaleX(targetView, fMin);
        ViewUtils5.setScaleY(targetView, fMin);
        View view2 = this.secondaryView;
        if (view2 != null) {
            ViewUtils5.setScaleX(view2, fMin);
            ViewUtils5.setScaleY(view2, fMin);
        }
    }

    public final void resetScale() {
        View targetView = this.targetView;
        if (targetView != null) {
            ViewUtils5.setScaleX(targetView, this.initialScaleX);
            ViewUtils5.setScaleY(targetView, this.initialScaleY);
        }
        // The secondary view is reset to the target's captured scale, because only the target's
        // scale was recorded.
        View view = this.secondaryView;
        if (view != null) {
            ViewUtils5.setScaleX(view, this.initialScaleX);
            ViewUtils5.setScaleY(view, this.initialScaleY);
        }
    }
}
