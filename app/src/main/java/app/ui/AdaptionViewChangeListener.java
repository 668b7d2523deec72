/*
 * Callbacks an adaptive image view fires on layout, size and visibility changes.
 */
package app.ui;

import android.view.View;

public interface AdaptionViewChangeListener {
    void onAttach();

    void onSizeChange();

    void onVisibilityChange(View view);
}
