/*
 * Declares a visibility query and an operation that applies visibility to a given View.
 */
package app.ui;

import android.view.View;

public interface LiveVisibilityCallback {
    void applyVisibility(View view);

    boolean isVisible();
}
