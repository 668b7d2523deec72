/*
 * Receives the rect and the CirclePoint both when a snap starts and when it ends.
 */
package app.ui;

import android.graphics.RectF;

public interface SnapCallback {
    void onSnapEnd(RectF rectF, CirclePoint point);

    void onSnapStart(RectF rectF, CirclePoint point);
}
