/*
 * PublishRetryPanel registers this listener in onCoverLoaded. When a deleted draft's key matches
 * the panel's draft key, it dismisses the panel's dialog with both flags false. Update events go
 * to the interface's default implementation.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class RetryPanelDraftListener implements IDraftListener {
    public final PublishRetryPanel panel;

    public RetryPanelDraftListener(PublishRetryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDeleted(AwemeDraft draft) {
        // TextUtils.equals also matches two null keys.
        if (TextUtils.equals(draft.getDraftKey(), panel.draft.getDraftKey())) {
            PublishDialog dialog = panel.publishDialog;
            dialog.dismiss(false, false);
        }
    }

    @Override
    public void onUpdated(IDraftListener.UpdateParams params) {
        IDraftListener.DefaultImpls.onUpdated(this, params);
    }
}
