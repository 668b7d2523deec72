/*
 * Status provider that returns null for both the loading view and the error view, and ignores the
 * context it is bound to.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class EmptyStatusProvider extends BaseStatusProvider {
    @Override
    public final View createLoadingView() {
        return null;
    }

    @Override
    public final View createErrorView(PageRefreshable refreshable) {
        return null;
    }

    @Override
    public final void bindContext(Context context) {
        return;
    }
}
