/*
 * Contract between a comment input and its host. Through it the input reads the current text or
 * editable, restores text with mentions, submits or replies, closes itself and shows dialogs.
 */
package app.ui;

import android.text.Editable;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.livesdk.chatroom.api.AtWithIndex;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import java.util.List;

public interface CommentInputCallback {

    String getCommentText();

    Editable getEditable();

    void submitComment(String text, List<AtWithIndex> atUserList, SpacePost post);

    void replyTo(SpaceCommentItem comment, String text, List mentions);

    void dismissInput();

    void setComment(Editable text, List<AtWithIndex> atUserList);

    void showDialog(DialogFragment fragment);
}
