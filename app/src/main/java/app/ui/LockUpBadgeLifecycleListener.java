/*
 * Callbacks for badge hide and show, a view's visibility change, and view clicks.
 */
package app.ui;

import android.view.View;

public interface LockUpBadgeLifecycleListener {
    void onHidden();
    void onShown();
    void onViewVisibilityChanged(View v, boolean visible);
    void onViewClicked(View view);
}
