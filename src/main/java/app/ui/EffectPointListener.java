/*
 * Callback that receives an index, a PointF, a float and a Vec2 for each point.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.Vec2;

public interface EffectPointListener {
    void onPoint(int i, PointF pointF, float f, Vec2 vec2);
}
