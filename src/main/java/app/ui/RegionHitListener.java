/*
 * Callback reporting which region of a clip a point hit, with its bounds.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 区域点击监听接口。
 */
public interface RegionHitListener {
    void onRegionHit(ClipData2 clipData, RectF bounds, PointF point, int region);
}
