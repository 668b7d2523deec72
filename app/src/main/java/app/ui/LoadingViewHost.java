/*
 * Contract for a host that exposes its loading View and offers clearState.
 */
package app.ui;

import android.view.View;

public interface LoadingViewHost {
    View getLoadingView();

    void clearState();
}
