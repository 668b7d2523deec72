/*
 * Does nothing on attach and returns null for both the content view and a created view, exactly
 * like NoOpSparkViewA.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class NoOpSparkViewB extends BaseStatusProvider {
    @Override
    public final void onAttach(final Context context) {
    }

    @Override
    public final View getContentView() {
        return null;
    }

    @Override
    public final View createView(final PageRefreshable pageRefreshable) {
        return null;
    }
}
