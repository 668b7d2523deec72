/*
 * Handles the result of a dialog's list fetch. On success it logs and asks the host user service
 * for live permission, handing the outcome to a PlaybookPolymerizationPermissionCallback for the
 * same dialog. On failure it logs the message and gives the dialog the shared empty list.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.bytedance.android.livesdkapi.host.IHostUser;

public final class FetchListCallback implements UserFeedbackCallback {
    public final PlaybookPolymerizationDialog dialog;

    public FetchListCallback(PlaybookPolymerizationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object result) {
        LinkMicALogger.iWithDefaults(12,
                PlayKeyUtils.buildPlayKey(0, dialog.logTag),
                "fetchList success",
                null, null);
        ServiceLocator.getService(IHostUser.class)
                .requestLivePermission(new PlaybookPolymerizationPermissionCallback(dialog), "playbook_recommend_list");
    }

    @Override
    public final void onFailed(Throwable t) {
        // A null throwable or a null message appends the text "null" after the prefix, so logging
        // itself does not throw.
        LinkMicALogger.iWithDefaults(12,
                PlayKeyUtils.buildPlayKey(0, dialog.logTag),
                StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder().append("fetchList onFailed t:").append(t != null ? t.getMessage() : null)),
                null, null);
        // On failure no permission request is made, and the recommend list is replaced with an
        // empty one rather than left as it was.
        EmptyListSingleton empty = EmptyListSingleton.INSTANCE;
        dialog.updateRecommendList("fetchList_onFailed", empty);
    }
}
