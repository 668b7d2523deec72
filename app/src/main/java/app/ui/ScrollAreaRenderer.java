/*
 * Draw-and-release contract like AreaRenderer but without clip arguments; shown implementations
 * derive their span from the view.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import kotlin.Pair;

public interface ScrollAreaRenderer {
    /**
     * 绘制面积
     */
    void draw(Canvas canvas, View view,
              List<Pair<Long, Float>> trajectoryPoints,
              List<List<Float>> contacts);
    /** 释放资源 */
    void release();
}
