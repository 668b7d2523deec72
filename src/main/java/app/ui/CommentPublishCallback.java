/*
 * Carries one comment and one exception into a publish view model and reacts to the steps of a
 * retry-style flow. On start and on success it calls the model's onPublishFailed with the stored
 * exception and comment. Success first looks up the pending publish params under the comment's
 * fake id and restores them into the keyboard input panel, then posts a runnable to the fragment's
 * view and resets the model's retry fields. A state change updates the comment in the model and
 * records the new state.
 */
package app.ui;

import Y.ARunnableS90S0200000_24;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardInputPanelAssemAbility;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;

import java.util.LinkedHashMap;

public final class CommentPublishCallback implements StateCallback3 {
    public final CommentPublishViewModel model;
    public final Comment comment;
    public final Exception exception;

    @Override
    public final void onStart() {
        // Start reports the stored exception and comment straight to the model.
        this.model.onPublishFailed(this.exception, this.comment);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        CommentPublishViewModel viewModel = this.model;
        Comment comment = this.comment;
        // Params are keyed by the comment's fake id, and a null comment gives a null key. If
        // nothing is pending, onSuccess stops here without reporting or resetting the retry state.
        PublishParam param = (PublishParam) ((LinkedHashMap) viewModel.pendingParams).get(comment != null ? comment.getFakeId() : null);
        if (param == null) {
            return;
        }

        // The input is restored only when the model has an ability host that provides the keyboard
        // input panel ability.
        AbilityHost host = this.model.abilityHost;
        if (host != null) {
            IKeyboardInputPanelAssemAbility abl = AbilityRegistry.getAbility(host, IKeyboardInputPanelAssemAbility.class, null);
            if (abl != null) {
                abl.restoreInput(param.text, param.atUsers, param.stickerStruct, param.extraInfo);
            }
        }

        Fragment frg = this.model.fragment;
        if (frg != null) {
            View view = frg.getView();
            if (view != null) {
                // The runnable is posted only when the fragment still has a view, so a detached
                // fragment skips this step.
                HandlerHook.viewPost(view, new ARunnableS90S0200000_24(model, param, 50));
            }
        }

        this.model.onPublishFailed(this.exception, this.comment);

        // Clearing the retry comment and setting state 1 happens after the report, and only on
        // this path.
        this.model.retryComment = null;
        this.model.retryState = 1;
    }

    @Override
    public final void onStateChanged(int state) {
        // updateComment is given the model, the comment, 0 and 4 before the new state is stored.
        CommentPublishViewModel.updateComment(this.model, this.comment, 0, 4);
        this.model.retryState = state;
    }

    public CommentPublishCallback(CommentPublishViewModel model, Comment comment, Exception exception) {
        this.model = model;
        this.comment = comment;
        this.exception = exception;
    }
}
