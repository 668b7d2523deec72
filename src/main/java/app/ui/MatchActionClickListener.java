/*
 * On click, resets the co-host layout when a union session is active, then refreshes the live
 * interact services whatever the session state; the clicked view itself is not used.
 */
package app.ui;

import android.view.View;

public final class MatchActionClickListener
        implements View.OnClickListener {
    public static final MatchActionClickListener INSTANCE = new MatchActionClickListener();

    @Override
    public final void onClick(View view) {
        if (UnionSessionHelper.isSessionActive()) {
            CoHostLayoutAdapter2 adapter = LiveInteractServices.getMultiHostService().getCoHostLayoutAdapter();
            if (adapter != null) {
                // The session flag is read again here rather than reused from the test above.
                adapter.resetLayout(UnionSessionHelper.isSessionActive());
            }
        }
        LiveInteractServices.getInstance().refresh();
    }
}
