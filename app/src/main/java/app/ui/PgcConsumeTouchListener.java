/*
 * Single shared touch listener whose onTouch always returns true, consuming each event before the
 * view's own touch handling runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PgcConsumeTouchListener implements View.OnTouchListener {
    public static final PgcConsumeTouchListener INSTANCE = new PgcConsumeTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
