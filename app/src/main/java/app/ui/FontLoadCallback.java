/*
 * Callback that receives a loaded typeface together with an int.
 */
package app.ui;

import android.graphics.Typeface;

public interface FontLoadCallback {
    void onLoaded(Typeface typeface, int i);
}
