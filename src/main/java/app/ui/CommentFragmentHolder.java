/*
 * Plain state holder: the ExpandableCommentTextView and the host Fragment are fixed at
 * construction, while the comment, aweme, content text, selection flag and TranslateStatus2
 * callback are public fields that callers set and read later.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentFragmentHolder {
    public Comment comment;
    public final ExpandableCommentTextView presenter;
    public boolean selected;
    public TranslateStatus2 callback;
    public String contentText;
    public Aweme aweme;
    public final Fragment fragment;

    public CommentFragmentHolder(ExpandableCommentTextView presenter, Fragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }
}
