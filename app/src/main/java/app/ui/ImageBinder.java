/*
 * Single-method callback that places an image into a view from two strings.
 */
package app.ui;

import android.view.View;

public interface ImageBinder {
    void bindImage(View view, String str, String str2);
}
