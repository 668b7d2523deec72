/*
 * Throttled action, built with 500 as the ThrottledAction2 interval, that acts only while the
 * manage fragment is in edit mode. It sets SuccessSheetState as the fragment's dismiss callback.
 * It then launches MobManagePageClose on an IO-dispatcher scope, passing the target user id,
 * enter-from and enter-method.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.b2c.replies.data.IMQuickReplyManagePageConfig;
import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment;

public final class ManageFragmentDebouncedTask extends ThrottledAction2 {
    public final IMQuickReplyManageFragment fragment;

    public ManageFragmentDebouncedTask(IMQuickReplyManageFragment fragment) {
        super(500L);
        this.fragment = fragment;
    }

    @Override
    public void perform() {
        if (!fragment.isEditMode) {
            return;
        }
        String pageId = TuxSheet._pnsPageId;
        SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState.INSTANCE);
        IMQuickReplyManagePageConfig config = fragment.pageConfig;
        // A null page config or a null user id both become an empty string, so the launched task
        // always gets a non-null id.
        String uid = config == null ? null : config.toUserId;
        if (uid == null) {
            uid = "";
        }
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                new MobManagePageClose(
                        uid,
                        fragment.getEnterFrom(),
                        fragment.getEnterMethod(),
                        null),
                3);
    }
}
