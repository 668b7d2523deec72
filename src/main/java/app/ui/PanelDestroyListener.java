/*
 * Destroy callback that re-enables media playback that a recommend-words panel had blocked, using
 * the context and view captured when the listener was created.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class PanelDestroyListener extends BaseDestroyListener {
    public final Context context;
    public final View view;

    public PanelDestroyListener(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public final void onDestroy() {
        HostActivity activity = TuxDialogHelper.findActivity(this.context);
        // If the context does not resolve to a HostActivity, nothing is unblocked.
        if (activity != null) {
            View view = this.view;
            RecommendWordsFeedback.INSTANCE.getClass();
            // Passing false lifts the block for the stored view within this activity.
            RecommendWordsFeedback.setBlockMediaPlay(view, false, activity);
        }
    }
}
