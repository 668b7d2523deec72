/*
 * Activity-result listener that finishes the cover-edit bridge call. A result with the expected
 * request code and non-null data shows a progress dialog, then launches HandleResultCoroutine on
 * the shared dispatcher with the data, edit model, method, dialog and callback. Any other result
 * completes the call at once as canceled.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class EditVideoCoverActivityResultHandler implements KitActivityResultListener {
    public final CompletionBlock<EditVideoCoverResultModel> callback;
    public final Activity activity;

    public final EditVideoCoverMethod method;

    public final CoroutineContextHolder scope;

    public final VideoPublishEditModel editModel;

    public EditVideoCoverActivityResultHandler(CompletionBlock<EditVideoCoverResultModel> callback,
                                               Activity activity, EditVideoCoverMethod method,
                                               CoroutineContextHolder scope, VideoPublishEditModel editModel) {
        this.callback = callback;
        this.activity = activity;
        this.method = method;
        this.scope = scope;
        this.editModel = editModel;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A foreign request code and a missing intent both count as cancellation: the callback
        // still gets onSuccess, with a result holding a null path and null info plus the "canceled
        // select" message.
        if (requestCode != 100799 || data == null) {
            callback.onSuccess(new EditVideoCoverResult(null, null), "canceled select");
            return;
        }

        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(R.string.yeh);
        dialog.setShowProgress(true);
        // The dialog is shown before the launch and handed to the coroutine together with the
        // callback, so completion is left to that coroutine.
        UiHelper.showDialog(dialog);

        CoroutineLauncher.launch(scope, DispatcherHolder.DISPATCHER, null, new HandleResultCoroutine(data, editModel, method, dialog, callback, null), 2);
    }
}
