/*
 * Draft listener that only logs each update; it ignores the parameters and does not call the
 * adapter's onUpdated.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.DraftListenerAdapter;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class DraftBoxUpdateListener extends DraftListenerAdapter {
    @Override
    public final void onUpdated(IDraftListener.UpdateParams updateParams) {
        ToolsLog.info(DraftState.TAG, "DraftBoxFragment", "onUpdated");
    }
}
