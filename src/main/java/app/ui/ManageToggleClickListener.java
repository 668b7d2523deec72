/*
 * Click handler that flips the quick reply manage fragment between edit and manage modes. Entering
 * edit mode switches the list to EDIT, shows the action button, starts a reply reload on the
 * fragment's lifecycle scope and reports an enter event. Leaving edit mode switches the list to
 * MANAGE, hides the button and launches a report on a new IO-dispatcher scope. Both branches read
 * the target user id from the page config, defaulting to an empty string.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.b2c.replies.data.IMQuickReplyManagePageConfig;
import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment;

public final class ManageToggleClickListener extends ThrottledAction2 {
    public final IMQuickReplyManageFragment fragment;

    @Override
    public void performAction() {
        String str;

        IMQuickReplyManageFragment fragment = this.fragment;
        // limit holds the new mode: true means the fragment was not in edit mode before this click
        // and now is.
        boolean limit = !fragment.isEditMode;
        fragment.isEditMode = limit;
        String str2 = "";

        if (limit) {
            fragment.isEditMode = true;
            QuickReplyListView quickReplyListView = fragment.quickReplyListView;
            if (quickReplyListView != null) {
                quickReplyListView.setMode(PanelMode.EDIT);
            }
            // The first argument tracks the new mode, true on entry and false on exit in the else
            // branch.
            fragment.updateNavBar(true, true);
            TuxButton tuxButton = fragment.actionButton;
            if (tuxButton != null) {
                // 0 is View.VISIBLE here and 8 is View.GONE below, so the action button appears
                // only in edit mode.
                ViewUtils5.setVisibility(tuxButton, 0);
            }
            fragment.getClass();
            // lifecycleScope ties the reload to the fragment, so the job is cancelled when the
            // fragment's lifecycle is destroyed.
            CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new LoadQuickRepliesJob(fragment, null), 3);
            IMQuickReplyManagePageConfig config = fragment.pageConfig;
            // A missing config or user id leaves the empty string, so reportEnter still receives a
            // non-null id.
            if (config != null && (str = config.toUserId) != null) {
                str2 = str;
            }
            ChatEnterReporter.reportEnter(str2, fragment.getEnterFrom(), fragment.getEnterMethod(), "click_done");
        } else {
            QuickReplyListView quickReplyListView2 = fragment.quickReplyListView;
            if (quickReplyListView2 != null) {
                quickReplyListView2.setMode(PanelMode.MANAGE);
            }
            fragment.updateNavBar(false, true);
            TuxButton tuxButton2 = fragment.actionButton;
            if (tuxButton2 != null) {
                ViewUtils5.setVisibility(tuxButton2, 8);
            }
            IMQuickReplyManagePageConfig config = fragment.pageConfig;
            if (config != null && (str = config.toUserId) != null) {
                str2 = str;
            }
            String enterFrom = fragment.getEnterFrom();
            String enterMethod = fragment.getEnterMethod();
            // This report runs on a newly created scope on the IO dispatcher rather than the
            // lifecycle scope, so it is not tied to the fragment's lifecycle.
            CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, new MobQuickReplyClickManageContinuation(str2, enterFrom, enterMethod, null), 3);
        }
    }

    public ManageToggleClickListener(IMQuickReplyManageFragment iMQuickReplyManageFragment) {
        super(500L);
        this.fragment = iMQuickReplyManageFragment;
    }
}
