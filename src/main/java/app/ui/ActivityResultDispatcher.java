/*
 * Routes an activity result to one of five handlers, chosen by the type code fixed at
 * construction. Each handler casts the stored target to the presenter, component or scene it
 * expects, so the type and target must be paired correctly. Handlers 0, 3 and 4 read extras from
 * the returned intent and update an edit model before telling their target to refresh. Handlers 1
 * and 2 pass the result on unchanged. Any other type code ignores every result.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityResultDispatcher implements OnActivityResultCallback {
    /**
     * Selects the handler in onActivityResult; it is final, so one instance always serves the same
     * handler.
     */
    public final int type;
    /**
     * Not checked when stored: a target of the wrong class for the type throws ClassCastException
     * on the first result delivered.
     */
    public Object target;

    public ActivityResultDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public static final void handleAiChatResult(ActivityResultDispatcher activityResultDispatcher, int requestCode, int resultCode, Intent intent) {
        // Every other result code is ignored, including the standard OK and cancel codes.
        if (resultCode != 104) {
            return;
        }
        if (intent != null) {
            String callbackPath = AiPhotoCommentHelper.getCallbackPath(intent);
            // A null or empty callback path leaves the presenter untouched; otherwise the
            // generated node is stored in the model before the image path is updated.
            if (callbackPath != null && callbackPath.length() != 0) {
                ((ImageAiEditPresenter) activityResultDispatcher.target).getModel63()
                        .setImageAIChatGenNode(intent != null
                        ? (AIChatGenNode) intent.getParcelableExtra("key_ai_chat_callback_data") : null);
                ((ImageAiEditPresenter) activityResultDispatcher.target).updateImagePath(callbackPath);
            }
        }
    }

    public static final void forwardToCollab(ActivityResultDispatcher activityResultDispatcher, int requestCode, int resultCode, Intent intent) {
        ((CollabPublishComponent) activityResultDispatcher.target).onActivityResult(requestCode, resultCode, intent);
    }

    public static final void forwardToCollabAgain(ActivityResultDispatcher activityResultDispatcher, int requestCode, int resultCode, Intent intent) {
        ((CollabPublishComponent) activityResultDispatcher.target).onActivityResult(requestCode, resultCode, intent);
    }

    public static final void updateTaggedUsers(ActivityResultDispatcher activityResultDispatcher, int requestCode, int resultCode, Intent intent) {
        // Runs only for RESULT_OK (-1) with a returned intent whose need_update extra is true; a
        // missing extra counts as false.
        if (resultCode == -1 && intent != null && intent.getBooleanExtra("need_update", false)) {
            VideoPublishEditModelKt model = ((TagPeoplePublishComponent) activityResultDispatcher.target).getModel43();
            Serializable serializableExtra = intent.getSerializableExtra("tagged_user_list");
            // An absent tagged_user_list extra, or one that is not an ArrayList, stores null
            // rather than failing.
            model.setTagUserList(serializableExtra instanceof ArrayList ? (ArrayList) serializableExtra : null);
            ((TagPeoplePublishComponent) activityResultDispatcher.target).refreshTagUserList();
        }
    }

    public static final void updateEditPostTaggedUsers(ActivityResultDispatcher activityResultDispatcher, int requestCode, int resultCode, Intent intent) {
        if (resultCode == -1 && intent != null && intent.getBooleanExtra("need_update", false)) {
            VideoPublishEditModelKt videoPublishEditModelKt = ((EditPostPageScene) activityResultDispatcher.target).editModel;
            // Unlike the tag-people handler, a null edit model here throws instead of skipping the
            // update.
            if (videoPublishEditModelKt == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Cast without a type check: an extra of another class throws ClassCastException,
            // while a missing extra stores null.
            videoPublishEditModelKt.setTagUserList((ArrayList) intent.getSerializableExtra("tagged_user_list"));
            ((EditPostPageScene) activityResultDispatcher.target).onTagUsersUpdated();
        }
    }

    @Override // com.bytedance.router.OnActivityResultCallback
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (this.type) {
            case 0:
                handleAiChatResult(this, requestCode, resultCode, intent);
                return;
            case 1:
                forwardToCollab(this, requestCode, resultCode, intent);
                return;
            case 2:
                forwardToCollabAgain(this, requestCode, resultCode, intent);
                return;
            case 3:
                updateTaggedUsers(this, requestCode, resultCode, intent);
                return;
            case 4:
                updateEditPostTaggedUsers(this, requestCode, resultCode, intent);
                return;
            default:
                return;
        }
    }
}
