/*
 * Watches draft deletions and calls dismiss(false, false) on the owning retry controller when the
 * deleted draft's key matches the controller's own draft key. Update events go to the interface's
 * default implementation.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class DraftDeleteListener implements IDraftListener {
    public final PublishRetryController ownerPanel;

    public DraftDeleteListener(PublishRetryController ownerPanel) {
        this.ownerPanel = ownerPanel;
    }

    @Override
    public void onDeleted(AwemeDraft draft) {
        String deletedId = draft.getDraftKey();
        String panelDraftId = ownerPanel.draft.getDraftKey();
        // TextUtils.equals treats two null keys as equal, so a null-keyed controller draft is also
        // dismissed by a deleted null-keyed draft.
        if (TextUtils.equals(deletedId, panelDraftId)) {
            ownerPanel.dismiss(false, false);
        }
    }

    @Override
    public void onUpdated(IDraftListener.UpdateParams params) {
        IDraftListener.DefaultImpls.onUpdated(this, params);
    }
}
