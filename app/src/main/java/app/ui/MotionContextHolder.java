/*
 * Wraps one Android Context in a final field so MotionController can reach it.
 */
package app.ui;

import android.content.Context;

public final class MotionContextHolder {
    public final Context context;

    public MotionContextHolder(Context context) {
        this.context = context;
    }
}
