/*
 * Input presenter for the PGC sub-space editor dialog that acts only on send. It reads the text
 * and mentioned users from the fragment's source state and routes them to the detail callback, as
 * a reply when a comment item is set or as a new comment on the post when only a post is set, then
 * dismisses the editor. The other hooks have empty bodies, apart from the unboxing in
 * setSendEnabled.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.AtWithIndex;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.model.InputAttrs;
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubSpaceEditorDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class PgcSubSpaceEditorCallback implements InputPresenter{
    public final PGCSubSpaceEditorDialogFragment fragment;
    public final SpaceCommentItem commentItem;
    public final SpacePost post;

    @Override
    public final void onCommentSent(String str, String str2, boolean z, int i, EmoteTextData emoteTextData, SendParams sendParams, SendCallback sendCallback) {
        // str only gates the send; the submitted text comes from the fragment's source, and a null
        // str skips even the dismissal.
        if (str != null) {
            PGCSubSpaceEditorDialogFragment pGCSubSpaceEditorDialogFragment = this.fragment;
            SpaceCommentItem spaceCommentItem = this.commentItem;
            SpacePost spacePost = this.post;
            CommentAtState source = pGCSubSpaceEditorDialogFragment.getSource();
            // A missing source or text falls back to an empty string.
            String str3 = "";
            if (source != null && source.text != null) {
                str3 = source.text;
            }
            String str4 = str3;
            // The source is read again for mentions; missing mentions become a new empty list.
            CommentAtState source2 = pGCSubSpaceEditorDialogFragment.getSource();
            List list;
            if (source2 == null || source2.atUsers == null) {
                list = new ArrayList();
            } else {
                list = source2.atUsers;
            }
            List<AtWithIndex> list2 = list;
            // A reply wins over a post comment; with neither set nothing is submitted, but the
            // editor still closes.
            if (spaceCommentItem != null) {
                SubSpaceDetailCallback subSpaceDetailCallback = pGCSubSpaceEditorDialogFragment.detailCallback;
                // With no detailCallback on the fragment the submission is dropped.
                if (subSpaceDetailCallback != null) {
                    subSpaceDetailCallback.replyTo(spaceCommentItem, str4, list2);
                }
            } else if (spacePost != null) {
                SubSpaceDetailCallback subSpaceDetailCallback2 = pGCSubSpaceEditorDialogFragment.detailCallback;
                if (subSpaceDetailCallback2 != null) {
                    subSpaceDetailCallback2.submitComment(str4, list2, spacePost);
                }
            }
            // Runs after routing whether or not a callback received the text.
            pGCSubSpaceEditorDialogFragment.dismissEditor();
        }
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onEmojiPanelOpen() {
    }

    @Override
    public final void onEmoteSelected(PublicMessage publicMessage, Boolean bool) {
    }

    @Override
    public final void onInputClose() {
    }

    @Override
    public final void onInputOpen() {
    }

    @Override
    public final void onMentionAdded(String str, SendParams sendParams) {
    }

    @Override
    public final void onPanelClose() {
    }

    @Override
    public final void setSendEnabled(Boolean bool) {
        // Only unboxes the flag; no send state changes here.
        bool.booleanValue();
    }

    @Override
    public final void applyInputAttrs(InputAttrs inputAttrs) {
    }

    /**
     * commentItem and post may be null; onCommentSent picks its route from which one is set.
     */
    public PgcSubSpaceEditorCallback(PGCSubSpaceEditorDialogFragment pGCSubSpaceEditorDialogFragment, SpaceCommentItem spaceCommentItem, SpacePost spacePost) {
        this.fragment = pGCSubSpaceEditorDialogFragment;
        this.commentItem = spaceCommentItem;
        this.post = spacePost;
    }
}
