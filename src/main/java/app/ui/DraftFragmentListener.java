/*
 * Forwards draft update events to a DraftFragment. Each onUpdated call, whatever its parameters,
 * asks the fragment to refresh its operated draft. Every other callback keeps the adapter's
 * behavior.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.DraftListenerAdapter;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;
import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

public final class DraftFragmentListener extends DraftListenerAdapter {
    public final DraftFragment fragment;

    public DraftFragmentListener(DraftFragment draftFragment) {
        this.fragment = draftFragment;
    }

    @Override
    public final void onUpdated(IDraftListener.UpdateParams updateParams) {
        this.fragment.updateOperatedDraft();
    }
}
