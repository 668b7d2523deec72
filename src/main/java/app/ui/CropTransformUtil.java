package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Matrix helpers for fitting, normalizing and clamping the crop preview.
 */
public final class CropTransformUtil {
    public static final int NONE = 0;

    /**
     * 构建适配变换矩阵：将图片等比缩放到容器尺寸内，并以给定点为中心放置。
     *
     * @param bmpW 图片宽度（像素）
     * @param bmpH 图片高度（像素）
     * @param offsetX 图片中心的 X 坐标
     * @param offsetY 图片中心的 Y 坐标
     * @param imageVW 容器宽度（像素）
     * @param imageVH 容器高度（像素）
     * @return 新建的 {@link Matrix}，先 postScale、后 postTranslate
     */
    public static Matrix fitMatrix(int bmpW, int bmpH, int offsetX, int offsetY, int imageVW, int imageVH) {
        Matrix matrix = new Matrix();
        // min keeps the whole bitmap inside the container. Example: 1000x500 into 500x500 gives
        // 0.5, so the result is 500x250.
        float scale = Math.min(imageVW / (float)bmpW, imageVH / (float)bmpH);

        matrix.postScale(scale, scale);
        // This places the scaled image's centre at the offset. Example: 250 - 1000 * 0.5 / 2 = 0.
        matrix.postTranslate(offsetX - (float)bmpW * scale / 2f, offsetY - (float)bmpH * scale / 2f);
        return matrix;
    }

    /**
     * 将点集从 View 坐标系逆变换到适配后的图片坐标系，
     * 再归一化到 [0,1] 范围。
     * <p>
     * 步骤：
     * <ol>
     *     <li>使用 {@code displayMatrix} 的逆矩阵，将点从容器空间变换到图片占位空间</li>
     *     <li>相对于 {@code rectF} 做归一化，并将结果限制在 [0, 1] 内</li>
     * </ol>
     *
     * @param points 点集，View 坐标系
     * @param rectF 用于归一化的图片区域
     * @param displayMatrix 从图片占位空间到 View 容器空间的变换矩阵
     * @return 归一化后的点集，范围 [0, 1]，
     *         若矩阵不可逆则返回空 List
     */
    public static List<PointF> normalizePoints(List<PointF> points, RectF rectF, Matrix displayMatrix) {
        Matrix inverseDisplayMatrix = new Matrix();

        // A non-invertible matrix (for example zero scale) is logged and yields an empty list, not
        // the input points.
        if (!displayMatrix.invert(inverseDisplayMatrix)) {
            ToolsLog.log(LivePhotoLogTag.EDIT, "edit_crop", "Transition matrix cannot be inverted");
            return EmptyList2.INSTANCE;
        }

        List<PointF> convertedPoints = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(points, 10));
        for (PointF point : points) {
            float[] originCoordinate = new float[]{point.x, point.y};

            float[] convertedCoordinate = new float[]{0f,0f};

            inverseDisplayMatrix.mapPoints(convertedCoordinate,originCoordinate);

            convertedPoints.add(new PointF(convertedCoordinate[0], convertedCoordinate[1]));


        }


        float w = rectF.width();
        float h = rectF.height();

        List<PointF> points_nau = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(convertedPoints, 10));
        for (PointF cp : convertedPoints) {
            float x = (cp.x - rectF.left) / w, y = (cp.y - rectF.top) / h;
            // Clamping pins points outside rectF to its edges, so distinct points can become
            // equal.
            x = x < 0f ? 0f : x;
            x = x > 1f ? 1f : x;
            y = y < 0f ? 0f : y;
            y = y > 1f ? 1f : y;
            points_nau.add(new PointF(x, y));
        }

        return points_nau;
    }

    /**
     * 将裁剪框四个顶点按 srcMatrix 的旋转角（对 90 取余）反向旋转并求包围盒，
     * 以 bmpRect 中心放大图片使其至少覆盖该包围盒（不缩小），
     * 再平移使放大后的图片矩形不露出 cropRect 的边。
     * @param srcMatrix 预览图矩阵
     * @param bmpRect 图片在 View 中的显示矩形
     * @param cropRect 裁剪框矩形
     * @return 调整后的图片矩阵
     */
    public static Matrix clampMatrix(Matrix srcMatrix, RectF bmpRect, RectF cropRect) {
        float[] vertexes = new float[]{cropRect.left, cropRect.top, cropRect.right, cropRect.top, cropRect.left, cropRect.bottom, cropRect.right, cropRect.bottom};

        Matrix rotateMatrix = new Matrix();

        // Java % keeps the sign, so 100 gives 10 and -100 gives -10. Only the rotation beyond
        // whole quarter turns is undone.
        rotateMatrix.setRotate(-(decompose(srcMatrix).rotation % 90), cropRect.centerX(), cropRect.centerY());

        rotateMatrix.mapPoints(vertexes);

        RectF cropBoundingBox = new RectF(vertexes[0], vertexes[1], vertexes[0], vertexes[1]);

        // 依次合并其余三个顶点（下标 2、4、6）
        IntStepRange range = MathUtils4.step(MathUtils4.until(2, 8), 2);
        int n = range.first, n2 = range.last, step2 = range.step;

        if (step2 > 0 ? n <= n2 : step2 < 0 && n2 <= n) {
            while (true) {

                cropBoundingBox.union(vertexes[n], vertexes[n + 1]);

                if (n == n2) break;
                n += step2;
            }
        }

        float gateW = cropBoundingBox.width() / bmpRect.width();
        float gateH = cropBoundingBox.height() / bmpRect.height();
        float gate = Math.max(gateW, gateH);
        gate = Math.max(1f, gate); // 不小于 1，只放大不缩小

        // 按所需倍率缩放图片矩形
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(gate, gate, bmpRect.centerX(), bmpRect.centerY());
        RectF needBoundingBox = new RectF();
        scaleMatrix.mapRect(needBoundingBox, bmpRect);
        float dx = 0f, dy = 0f;
        // 检查缩放后是否露出了裁剪区域的边，如果露出，进行平移调整
        if (needBoundingBox.left > cropRect.left) {
            dx = cropRect.left - needBoundingBox.left;
        } else if (needBoundingBox.right < cropRect.right) {
            dx = cropRect.right - needBoundingBox.right;
        }
        if (needBoundingBox.top > cropRect.top) {
            dy = cropRect.top - needBoundingBox.top;
        } else if (needBoundingBox.bottom < cropRect.bottom) {
            dy = cropRect.bottom - needBoundingBox.bottom;
        }

        Matrix newMatrix = new Matrix(srcMatrix);
        // The same gate and centre as scaleMatrix are used, so the result matches needBoundingBox
        // before the shift.
        newMatrix.postScale(gate, gate, bmpRect.centerX(), bmpRect.centerY());
        newMatrix.postTranslate(dx, dy);

        return newMatrix;
    }

    /**
     * 从 Matrix 中提取显示属性（缩放 X、缩放 Y、平移 X、平移 Y、旋转角度），
     * 封装为 {@link CropTransform} 实例返回。
     * <p>
     * 核心逻辑：
     * <ul>
     *     <li>通过 {@link Matrix#getValues} 读取 3x3 矩阵的 9 个元素</li>
     *     <li>索引 0 = scaleX, 索引 4 = scaleY（均为含旋转信息的等效值）</li>
     *     <li>索引 2 = translateX, 索引 5 = translateY</li>
     *     <li>旋转角度：{@code atan2(MSKEW_X, MSCALE_X)} 换算为度后取负</li>
     * </ul>
     *
     * @param matrix 要分解的 Matrix
     * @return 分解后的 {@link CropTransform} 实例
     */
    public static CropTransform decompose(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);

        // These are not pure scales when rotated. A 90 degree rotation at scale 2 gives MSCALE_X
        // 0.
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];
        float translateX = values[Matrix.MTRANS_X];
        float translateY = values[Matrix.MTRANS_Y];
        // 由 MSKEW_X 与 MSCALE_X 求弧度，换算为度后取负
        float rotationRad = (float) Math.atan2(values[Matrix.MSKEW_X], scaleX);
        // Example: setRotate(90) stores MSCALE_X 0 and MSKEW_X -1. atan2 gives -90, which is
        // negated to 90.
        float rotationDeg = -(float) (rotationRad * 57.29577951308232);

        return new CropTransform(scaleX, scaleY, rotationDeg,
                translateX, translateY);
    }
}
