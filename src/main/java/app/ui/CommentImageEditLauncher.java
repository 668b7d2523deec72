/*
 * Opens the comment image editor activity for a result. It reuses the caller's intent when one is
 * given and otherwise creates one. It then points the intent at the editor and copies each edit
 * parameter into extras. Finally it starts the intent through the host with the request code and
 * result listener.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.comment.image.CommentImageEditActivity;

public final class CommentImageEditLauncher {
    public static void launch(AssemHost assemHost, Context context, CommentImageEditParams commentImageEditParams) {
        Intent intent = commentImageEditParams.intent;
        if (intent == null) {
            intent = new Intent(context, CommentImageEditActivity.class);
        }
        // setClass runs even on a supplied intent, so the editor is the target whatever class the
        // caller set.
        intent.setClass(context, CommentImageEditActivity.class);
        intent.putExtra("image_edit_model", commentImageEditParams.editModel);
        intent.putExtra("image_edit_crop_only", commentImageEditParams.cropOnly);
        intent.putExtra("image_edit_path", commentImageEditParams.path);
        intent.putExtra("image_edit_aweme", commentImageEditParams.aweme);
        intent.putExtra("image_edit_enter_from", commentImageEditParams.enterFrom);
        intent.putExtra("image_edit_session_id", commentImageEditParams.sessionId);
        intent.putExtra("is_from_internal_image_page", commentImageEditParams.fromInternalPage);
        FragmentUtils2.startActivityForResult(assemHost, assemHost, intent, commentImageEditParams.requestCode, null, commentImageEditParams.resultListener);
    }
}
