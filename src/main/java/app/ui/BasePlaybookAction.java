/*
 * Forwards playbook state changes to the view model by posting a PlaybookStateRunnable instead of
 * acting on the caller's stack.
 */
package app.ui;

import Y.PlaybookStateRunnable;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;

public final class BasePlaybookAction implements PlaybookEditorCallback {
    public final BasePlaybookViewModel model;

    public BasePlaybookAction(BasePlaybookViewModel basePlaybookViewModel) {
        this.model = basePlaybookViewModel;
    }

    @Override
    public final void onStateChanged(PlaybookHolder playbookHolder) {
        BasePlaybookViewModel basePlaybookViewModel = this.model;
        // getClass() only forces a NullPointerException when the model is null, and it does so
        // before anything is posted.
        basePlaybookViewModel.getClass();
        ThreadUtils.post(null, new PlaybookStateRunnable(basePlaybookViewModel, playbookHolder, 97));
    }
}
