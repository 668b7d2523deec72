/*
 * Contract for scoring a bitmap against a string, plus an availability check.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapScoreChecker {
    public boolean check(Bitmap bitmap, String str);

    public boolean isAvailable();
}
