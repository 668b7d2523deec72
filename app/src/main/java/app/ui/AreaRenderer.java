/*
 * Contract for renderers that fill an area from trajectory points onto a canvas, given horizontal
 * clip bounds.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import kotlin.Pair;

public interface AreaRenderer {
    /**
     * 绘制面积
     */
    void draw(Canvas canvas, View view,
              int clipRight, int clipLeft,
              List<Pair<Long, Float>> trajectoryPoints,
              List<List<Float>> contacts);
    /** 释放资源 */
    void release();
}
