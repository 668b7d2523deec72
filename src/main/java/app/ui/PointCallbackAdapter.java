/*
 * Adapts the four-argument effect point callback to a two-argument point listener. It passes on
 * the point and float and drops the index and vector.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.Vec2;

public final class PointCallbackAdapter implements EffectPointListener {
     public final PointListener listener;

    public PointCallbackAdapter(AnimationParams2 params) {
        this.listener = params;
    }

    @Override
    public final void onPoint(int i, PointF pointF, float f, Vec2 vec2) {
        this.listener.onPoint(pointF, f);
    }
}
