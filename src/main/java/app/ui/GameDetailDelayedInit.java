/*
 * Deferred step of the game detail page setup that adds the mix page's fragment through the
 * supplied fragment manager, inside tracing markers.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class GameDetailDelayedInit implements Runnable {
    public final View view;
    public final FragmentManager manager;
    public final BaseMixPageHost mixPage;

    public GameDetailDelayedInit(View view, FragmentManager manager, BaseMixPageHost mixPage) {
        this.view = view;
        this.manager = manager;
        this.mixPage = mixPage;
    }

    @Override
    public final void run() {
        ActivityBehavior.begin("GameDetailPageActivity@db6b.onCreate$1");
        try {
            // Proceeds only while the view still has a parent and a fragment manager was given;
            // otherwise the run does nothing.
            if (view.getParent() != null) {
                FragmentManager fragmentManager = manager;
                if (fragmentManager != null) {
                    mixPage.addFragment(fragmentManager);
                }
            }
        } catch (Throwable th) {
            // Ignorable throwables are dropped so tracing ends normally; any other is rethrown.
            if (!ExceptionFilter.isIgnorable(th))
                throw th;
        }
        ActivityBehavior.end("GameDetailPageActivity@db6b.onCreate$1");
    }
}
