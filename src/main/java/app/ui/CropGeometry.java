/*
 * Geometry helpers for the crop screen that take rectangles, point lists and an output Size and
 * return scale factors, transforms or point lists. fitScale and coverScale derive a scale from the
 * target's aspect ratio relative to the output ratio. computeTransform and fillTransform turn a
 * source and target rectangle pair into a CropTransform. rotatedCorners, anyPointInside and
 * requiredScale are used together by the ratio listeners to find rotated crop corners that leave
 * the image rectangle and to work out how much larger the image must grow. computeTransform and
 * coverScale switch formulas on AutoCutConfig3.shouldSkipAutoCut.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.bytedance.ies.cutsame.util.Size;

import java.util.List;

public final class CropGeometry {
    /**
     * 根据缩放系数、源矩形和目标矩形，在给定输出比例约束下计算
     * 相对于目标矩形宽度的缩放倍率。
     * @param scale 缩放系数
     * @param source 源矩形
     * @param target 目标矩形
     * @param size 输出尺寸
     * @return 适配后的宽度与目标矩形宽度之比
     */
    public static float fitScale(float scale, RectF source, RectF target, Size size) {
        float destRatio = (float) size.width / size.height;  // 输出比例（如 9:16）
        float hypothetical = scale * source.width(); // 假设缩放后的源图宽度
        float targetRatio = target.width() / target.height();  // 目标比例（如 4:3）

        // Example: a 1080x1920 output gives destRatio 0.5625. A 1:2 target (0.5) is narrower, so
        // the width becomes hypothetical*0.5/0.5625, about 0.889 of it. A 4:3 target keeps
        // hypothetical unchanged.
        float fittedWidth;
        // 如果目标比例比输出比例更窄，需要额外缩小（乘以目标比例 / 输出比例）
        if (targetRatio < destRatio) {
            fittedWidth = hypothetical * targetRatio / destRatio;
        } else {
            fittedWidth = hypothetical;
        }
        // 返回缩放倍数：适配后宽度 / 目标宽度
        return fittedWidth / target.width();
    }

    /**
     * 计算以 (x, y) 为锚点放大基准矩形，使所有顶点都落在其内所需的缩放倍率。
     * 用于处理旋转后图片角落超出区域时的缩放适配。
     * @param position 目标矩形的四个顶点
     * @param anchor 基准矩形
     * @param x 缩放锚点 X 坐标
     * @param y 缩放锚点 Y 坐标
     * @return 所需的放大倍率，不小于 1
     */
    public static float requiredScale(List<PointF> position, RectF anchor, float x, float y) {
        // Starting at 1 means the result never shrinks; points already inside the rectangle leave
        // it at 1.
        float scale = 1.0f;
        // 逐顶点检查是否超出基准矩形边界，取所需的最大放大倍率
        for (PointF need : position) {
            // 左边界越界：计算将左边界拉到该顶点所需的缩放倍率
            if (need.x < anchor.left) {
                // The ratio of the point's distance from the anchor to the edge's distance from
                // it. Example: anchor x=100, left=50, point x=40 gives (40-100)/(50-100)=1.2.
                // Scaling by 1.2 about x=100 moves the left edge exactly to 40.
                scale = Math.max(scale, (need.x - x) / (anchor.left - x));
            }
            // 右边界越界
            if (need.x > anchor.right) {
                scale = Math.max(scale, (need.x - x) / (anchor.right - x));
            }
            // 上边界越界
            if (need.y < anchor.top) {
                scale = Math.max(scale, (need.y - y) / (anchor.top - y));
            }
            // 下边界越界
            if (need.y > anchor.bottom) {
                scale = Math.max(scale, (need.y - y) / (anchor.bottom - y));
            }
        }
        // This is the largest ratio over every point and edge, so a single scale about (x, y)
        // covers all the points.
        return scale;
    }

    /**
     * 计算目标矩形相对源矩形、在给定输出比例约束下所需的缩放倍率。
     *
     * @param source 源矩形
     * @param target 目标矩形
     * @param size   输出尺寸
     * @return 缩放倍率
     */
    public static float coverScale(RectF source, RectF target, Size size) {
        float destRatio = (float) size.width / size.height; // 输出比例（如 9:16）
        // When shouldSkipAutoCut is false, the width-based formula applies whatever the source
        // ratio. Otherwise the code below chooses width or height by comparing the source ratio
        // with the output ratio.
        if (!AutoCutConfig3.shouldSkipAutoCut()) {
            float scale = target.width() / source.width(); // 目标宽度与源宽度之比
            float fitWidth = target.width(); // 目标矩形宽度
            float cropRatio = fitWidth / target.height();
            float fittedWidth;
            if (cropRatio < destRatio) { // 目标比例较窄，需要额外放大
                // Example: a 300x600 target over a source 1000 wide with a 9:16 output. scale is
                // 0.3 and cropRatio 0.5 is below 0.5625, so the result is 0.3*0.5625/0.5 = 0.3375.
                fittedWidth = scale * destRatio / cropRatio;
            } else {
                fittedWidth = scale;
            }
            return fittedWidth;
        }
        float srcRatio = source.width() / source.height();
        float cropRatio = target.width() / target.height();
        float fittedWidth;
        if (srcRatio > destRatio) { // 源比例较宽，按宽度计算
            float scale;
            scale = target.width() / source.width(); // 目标宽度与源宽度之比
            if (cropRatio < destRatio) { // 目标比例较窄，需要额外放大
                fittedWidth = scale * destRatio / cropRatio;
            } else {
                fittedWidth = scale;
            }
            return fittedWidth;
        }
        // The source is no wider than the output, so the ratio is measured by height instead. For
        // example, a target 450 tall over a source 900 tall gives 0.5, which is raised by
        // cropRatio/destRatio only when the target is at least as wide as the output.
        float fittedHeight = target.height() / source.height(); // 目标高度与源高度之比
        if (cropRatio >= destRatio) { // 目标比例较宽，需要额外放大
            fittedHeight = fittedHeight * cropRatio / destRatio;
        }
        return fittedHeight;
    }


    /**
     * Rotation value passed by computeTransform; the int widens to 0f.
     */
    public static final int NONE = 0;

    /**
     * 根据源矩形和目标矩形，在给定输出比例下计算目标中心相对源矩形中心的
     * 归一化平移量，返回不缩放、不旋转的 {@link CropTransform}。
     */
    public static CropTransform computeTransform(RectF source, RectF target, Size size) {
        float e00 = source.width() / source.height(); // 源图比例（如 4:3）
        float e01 = (float) size.width / size.height  // 输出比例（如 9:16）
                , tx;
        // Both offsets are returned as fractions rather than pixels. The x offset is divided by
        // the source width, or by the width an output-ratio frame would have at the source height
        // when the source is not wider than the output.
        if (!AutoCutConfig3.shouldSkipAutoCut()) {
            // 直接按源宽度计算平移量
            tx = (target.centerX() - source.centerX()) / source.width();
        } else if (e00 > e01) { // 源图比输出比例更宽：按源宽度计算
            tx = (target.centerX() - source.centerX()) / source.width();
        } else {
            // source.height() times the output ratio is the width of an output-ratio frame at that
            // height; for example, height 1600 at 9:16 gives 900.
            tx = (target.centerX() - source.centerX()) / (source.height() * ((float) size.width / size.height));
        }

        float e12;
        // Vertical counterpart: source.width() divided by the output ratio is the frame height at
        // that width. For example, width 900 at 9:16 gives 1600, so a centre shift of 160 becomes
        // 0.1.
        if (!AutoCutConfig3.shouldSkipAutoCut()) {
            // 直接按源宽度换算的高度计算平移量
            e12 = (target.centerY() - source.centerY()) / (source.width() / ((float) size.width / size.height));
        } else if (e00 > e01) { // 源图比输出比例更宽：按源宽度换算的高度计算
            e12 = (target.centerY() - source.centerY()) / (source.width() / ((float) size.width / size.height));
        } else {
            e12 = (target.centerY() - source.centerY()) / source.height();
        }

        // 返回 (scaleX, scaleY, 旋转角, 水平平移, 垂直平移)
        return new CropTransform(1f, 1f, NONE, tx, e12);
    }

    /**
     * 裁剪填充变换：将源矩形精确映射到目标矩形。
     * - e00 = target.width() / source.width()     — 水平缩放
     * - e11 = target.height() / source.height()    — 垂直缩放
     */
    public static CropTransform fillTransform(RectF source, RectF target) {
        // Unlike computeTransform, the translation here stays in pixels and the two scales can
        // differ. Example: a 100x50 source centred at (50,25) mapped to a 200x200 target centred
        // at (150,100) gives scales 2 and 4 and a translation of (100,75).
        float e00 = target.width() / source.width();   // 水平缩放
        float e11 = target.height() / source.height(); // 垂直缩放
        float sourceCenterX = source.centerX();
        float sourceCenterY = source.centerY();
        float targetCenterX = target.centerX();
        float targetCenterY = target.centerY();


        return new CropTransform(e00, e11, 0f, targetCenterX - sourceCenterX, targetCenterY - sourceCenterY);
    }

    /**
     * 返回矩形绕其中心旋转 rotate 度后的四个顶点（左上、右上、左下、右下）。
     */
    public static List<PointF> rotatedCorners(RectF rawRect, float rotate) {
        Matrix matrix = new Matrix();
        // The pivot is the rectangle's centre, so the centre itself stays fixed.
        matrix.postRotate(rotate, rawRect.centerX(), rawRect.centerY());
        // Four x,y pairs in the order top-left, top-right, bottom-left, bottom-right; mapPoints
        // rewrites them in place, and the returned list keeps this order.
        float[] pts = new float[8];
        pts[0] = rawRect.left;
        pts[1] = rawRect.top;
        pts[2] = rawRect.right;
        pts[3] = rawRect.top;
        pts[4] = rawRect.left;
        pts[5] = rawRect.bottom;
        pts[6] = rawRect.right;
        pts[7] = rawRect.bottom;
        matrix.mapPoints(pts);
        // Example: a square turned 90 degrees about its centre moves its top-left corner to where
        // the top-right corner was.
        return ListUtils16.listOf(new PointF[]{new PointF(pts[0], pts[1])
                , new PointF(pts[2], pts[3])
                , new PointF(pts[4], pts[5])
                , new PointF(pts[6], pts[7])});
    }


    /**
     * 判断给定点集中是否有点落在 RectF 之外。
     * 可用于确定旋转后图片的角是否超出区域，
     * 从而决定是否需要对图片进行缩放修正。
     * @param corners 待判断的点集（如旋转后图片的四个角）
     * @param bound 基准矩形
     * @return true 表示至少有一个点超出 bound 边界
     */
    public static boolean anyPointInside(List<PointF> corners, RectF bound) {
        // Returns true at the first point lying outside the bounds, so a true result means some
        // corner escaped. Points exactly on an edge count as within, and an empty list returns
        // false.
        for (PointF point : corners) {
            if (point.x < bound.left || point.x > bound.right || point.y < bound.top || point.y > bound.bottom) {

                return true;
            }
        }
        return false;
    }
}
