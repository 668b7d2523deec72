/*
 * Draft listener that forwards updated drafts to the fragment's view model. Updates for which
 * DraftChangeListenerFilter.shouldFilter returns true are dropped. Every other update is logged
 * with the draft's log string and posted to draftItemLiveData. Deletions only run the adapter's
 * default handling.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.draft.DraftListenerAdapter;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

public final class DraftBoxListener extends DraftListenerAdapter {
    public final DraftBoxFragment fragment;

    public DraftBoxListener(DraftBoxFragment draftBoxFragment) {
        this.fragment = draftBoxFragment;
    }

    @Override
    public final void onUpdated(IDraftListener.UpdateParams updateParams) {
        // The adapter's own handling runs first, for filtered and unfiltered updates alike.
        super.onUpdated(updateParams);
        if (!DraftChangeListenerFilter.shouldFilter(updateParams)) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("DraftListenerAdapter onUpdated ");
            newBuilder.append(updateParams.getDraft().toLogString());
            ToolsLog.info(DraftState.TAG, "DraftBoxFragment", StringBuilderUtils.build(newBuilder));
            LiveDataUtil.postOrSetValue(this.fragment.getViewModel().draftItemLiveData, updateParams.getDraft());
        }
    }

    @Override
    public final void onDeleted(AwemeDraft awemeDraft) {
        super.onDeleted(awemeDraft);
    }
}
