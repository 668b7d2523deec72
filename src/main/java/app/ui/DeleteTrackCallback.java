/*
 * Reacts to the result of a track delete. On success it commits a DELETE action message,
 * serialized to JSON, through the owner's editor context, then shows a toast on the owner host's
 * activity. Failure does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

public final class DeleteTrackCallback implements ResultCallback21 {
    public final BottomItemHandler2 owner;

    public DeleteTrackCallback(BottomItemHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        ActionMsg actionMsg = new ActionMsg(OperationType2.DELETE.getNameId(), null, null, null, null, 30);
        EditorContext2 editorContext = this.owner.getEditorContext();
        // Without an editor context no action is committed, but the toast is still shown.
        if (editorContext != null) {
            EditorUtils.commitAction(editorContext, GsonUtils5.toJson(actionMsg));
        }

        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        creativeToastBuilder.messageRes(R.string.tyr);
        HostActivity activity = MainThreadPoster.getActivity(this.owner.host);
        ToastHelper7.show(activity, 1039, creativeToastBuilder);
    }

    @Override
    public void onFailed() {
    }
}
