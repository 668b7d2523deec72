/*
 * Declares one callback for readiness and one for a View being attached.
 */
package app.ui;

import android.view.View;

public interface KitViewCallback {
    void onReady();

    void onViewAttached(View view);
}
