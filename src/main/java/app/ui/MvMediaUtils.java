/*
 * Helpers for casting to preview views and checking media size, plus a shared pair of easing
 * points.
 */
package app.ui;

import android.graphics.PointF;
import android.view.View;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import kotlin.Pair;

public final class MvMediaUtils {
    public static final Pair<PointF, PointF> EASE_CURVE = new Pair<>(new PointF(0.445f, 0.05f), new PointF(0.55f, 0.95f));

    public static final MvPreviewRenderer asPreviewView(View view) {
        return (view != null && view instanceof MvPreviewRenderer) ? (MvPreviewRenderer) view : null;
    }

    public static final boolean isOversized(MediaModel model) {
        if (model == null) return false;

        int w = model.width;
        int h = model.height;
        // Example: 3840 by 2160 has maxDim 3840, below 4096, but minDim 2160 reaches 2160, so it
        // counts as oversized.
        int maxDim = w < h ? h : w;
        int minDim = w > h ? h : w;
        return maxDim >= 4096 || minDim >= 2160;
    }

    public static final boolean isOversizedVideo(MediaModel model) {
        // Also requires a video and FeatureFlags.get() to return false.
        return model != null && model.isVideo() && isOversized(model) && !FeatureFlags.get();
    }
}
