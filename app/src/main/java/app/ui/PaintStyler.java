/*
 * Declares one hook that configures a paint's stroke for a given context.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;

public interface PaintStyler {
    void applyStroke(Context context, Paint paint);
}
