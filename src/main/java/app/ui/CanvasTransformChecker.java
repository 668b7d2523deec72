/*
 * Reports whether canvas video data holds any transform entry with a nonzero X or Y translation or
 * rotation degree. Null data, or a null or empty transform list, gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasFilterParam;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;

import java.util.List;

public final class CanvasTransformChecker {
    public static final boolean hasTransform(final CanvasVideoData canvasVideoData) {
        if (canvasVideoData == null) {
            return false;
        }
        List<CanvasFilterParam> transformList = canvasVideoData.getTransformList();
        if (transformList == null || transformList.isEmpty()) {
            return false;
        }
        for (CanvasFilterParam nextCanvasFilterParam : transformList) {
            // The float comparison is exact: 0.001 counts as a transform, while -0f equals 0f and
            // does not. List elements must be non-null.
            if (nextCanvasFilterParam.getTransX() != 0f || nextCanvasFilterParam.getTransY() != 0f || nextCanvasFilterParam.getDegree() != 0f) {
                return true;
            }
        }
        return false;
    }
}
