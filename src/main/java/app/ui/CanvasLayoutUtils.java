/*
 * Sizes and assembles canvas video data. Two helpers turn width and height pairs into scale
 * factors. Two builders turn a CanvasCompileParams into a CanvasVideoData with the source path as
 * its single clip, a background list, and a background derived from the params' two canvasSize
 * values. Depending on the builder, the data also gets a clip-0 scale transform and a fixed
 * CanvasExtra. Backgrounds come from CanvasBackgroundFactory and one-element path lists from
 * CollectionsUtils.listOf.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.aweme.canvas.CanvasBackground;
import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam;
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;

import java.util.ArrayList;
import java.util.List;

public final class CanvasLayoutUtils {

    /**
     * Compares height-to-width aspects. If the canvas is relatively taller than the source, the
     * result is the canvas aspect divided by the source aspect; otherwise it is 1.0. Example: a
     * 1080x1080 source (aspect 1.0) on a 720x1280 canvas (1.778) gives 1.778, while a 720x1280
     * source on the same canvas gives 1.0 because the aspects are equal.
     */
    public static final float calcScaleRatio(int w, int h, int canvasWidth, int canvasHeight, boolean fitWidth) {
        PointF src = new PointF((float) w, (float) h);
        PointF ratio = new PointF((float) canvasWidth, (float) canvasHeight);
        if (fitWidth) {
            return ratio.y / ratio.x > src.y / src.x ? ratio.y / ratio.x / (src.y / src.x) : 1.0F;
        } else {
            return ratio.y / ratio.x > src.y / src.x ? ratio.y / ratio.x / (src.y / src.x) : 1.0F;
        }
    }

    /**
     * Works on the ratio width/height. Between 0.5625 (exclusive) and 0.75 (inclusive) it returns
     * ratio*16/9; below 0.5625 it returns 9/(ratio*16); everything else, including exactly 0.5625,
     * wider frames and the NaN from 0/0, returns 1.0. Example: 3:4 gives 0.75*16/9 ≈ 1.333, and
     * 1:2 gives 9/8 = 1.125. The division is in float, so a zero height does not throw.
     */
    public static final float aspectScale(int w, int h) {
        float ratio = (float) w / (float) h;
        return ratio <= (double) 0.75F && ratio > 0.5625 ? ratio * 16.0F / 9.0F : (ratio < 0.5625 ? 9.0F / (ratio * 16.0F) : 1.0F);
    }

    public static final CanvasVideoData buildCanvasVideoData(CanvasCompileParams canvasCompileParams, List<String> backList) {
        CanvasBackground canvasBackground;
        // The two canvasSize values are used as colours: equal values give a solid background of
        // that colour, and different ones give a gradient from the first to the second.
        if (((Number) canvasCompileParams.canvasSize.getFirst()).intValue() == ((Number) canvasCompileParams.canvasSize.getSecond()).intValue()) {
            canvasBackground = CanvasBackgroundFactory.solidBackground(((Number) canvasCompileParams.canvasSize.getFirst()).intValue());
        } else {
            canvasBackground = CanvasBackgroundFactory.gradientBackground(CanvasBackground.Companion,
                    ((Number) canvasCompileParams.canvasSize.getFirst()).intValue(),
                    ((Number) canvasCompileParams.canvasSize.getSecond()).intValue());
        }
        List<String> list;
        // A null or empty backList falls back to a one-element list holding the source path.
        // Otherwise the list is copied, so later changes to the caller's list do not reach the
        // canvas data.
        if (backList != null && !backList.isEmpty()) {
            list = new ArrayList<>(backList);
        } else {
            list = CollectionsUtils.listOf(new String[]{canvasCompileParams.path});
        }

        CanvasVideoData videoData = new CanvasVideoData(CollectionsUtils.listOf(new String[]{canvasCompileParams.path}), list, canvasBackground, null, null, 0, null, 0, null, null, null, null, 4088, null);
        // The scale transform is added for clip 0 even when scaleFactor is 1.0, unlike in
        // buildCanvasVideoDataWithBackground.
        CanvasFilterParam transform = new CanvasFilterParam();
        transform.setScaleFactor(canvasCompileParams.scaleFactor);
        transform.setClipIndex(0);
        videoData.putTransform(transform);

        // A fixed extra with every gesture switch off; it is set on data that was just built, so
        // it replaces nothing.
        CanvasExtra canvasExtra = new CanvasExtra(
                0,
                0,
                0,
                0,
                0,
                0.15f,
                20f,
                false,
                new CanvasGestureConfig(false, false, false, false, false, 2, false, false, false),
                null,
                1.0f,
                0,
                0
        );
        videoData.setExtra(canvasExtra);

        return videoData;
    }

    /**
     * 构建画布视频数据（支持传入画布背景）
     */
    public static final CanvasVideoData buildCanvasVideoDataWithBackground(CanvasCompileParams canvasCompileParams, List<String> backList, CanvasBackground backgroundColor) {
        // A non-null backgroundColor is used as is. Only when it is null is a background derived
        // from canvasSize, as in buildCanvasVideoData, except that the gradient takes its primary
        // colour from the params.
        CanvasBackground fc = backgroundColor;
        if (backgroundColor == null) {
            if (((Number) canvasCompileParams.canvasSize.getFirst()).intValue() == ((Number) canvasCompileParams.canvasSize.getSecond()).intValue()) {
                fc = CanvasBackgroundFactory.solidBackground(((Number) canvasCompileParams.canvasSize.getFirst()).intValue());
            } else {
                fc = new CanvasBackground(2);
                fc.setStartColor(((Number) canvasCompileParams.canvasSize.getFirst()).intValue());
                fc.setEndColor(((Number) canvasCompileParams.canvasSize.getSecond()).intValue());
                fc.setPrimaryColor(canvasCompileParams.primaryColor);
            }
        }

        // As above, a null or empty backList becomes a one-element list holding the source path.
        List<String> bcl = backList != null && !backList.isEmpty() ? new ArrayList<>(backList) : CollectionsUtils.listOf(new String[]{canvasCompileParams.path});
        CanvasVideoData videoData = new CanvasVideoData(CollectionsUtils.listOf(new String[]{canvasCompileParams.path}), bcl, fc, null, null, 0, null, 0, null, null, null, null, 4088, null);
        // A scale of exactly 1.0 adds no transform, and this builder sets no CanvasExtra at all.
        if (canvasCompileParams.scaleFactor != 1.0f) {
            CanvasFilterParam transform = new CanvasFilterParam();
            transform.setScaleFactor(canvasCompileParams.scaleFactor);
            transform.setClipIndex(0);
            videoData.putTransform(transform);
        }
        return videoData;
    }
}
