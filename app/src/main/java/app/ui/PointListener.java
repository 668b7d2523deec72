/*
 * Callback that receives a PointF location together with one float.
 */
package app.ui;

import android.graphics.PointF;

public interface PointListener {
    void onPoint(PointF pointF, float f);
}
