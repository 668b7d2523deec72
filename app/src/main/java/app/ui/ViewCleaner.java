package app.ui;

import android.view.View;

/**
 * Cleans a view that left its window: its running and pending animations stop, so that nothing
 * keeps drawing or holding the detached view. The files call it under several names.
 */
public final class ViewCleaner {
    private ViewCleaner() {
    }

    public static void clean(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.clearAnimation();
    }

    public static void release(View view) {
        clean(view);
    }

    public static void cleanUp(View view) {
        clean(view);
    }

    public static void cleanup(View view) {
        clean(view);
    }

    public static void clear(View view) {
        clean(view);
    }

    public static void onViewDetached(View view) {
        clean(view);
    }

    public static void resetView(View view) {
        clean(view);
    }
}
