/*
 * An action bar view, inflated from a layout in its constructor, that acts on a comment's post
 * status when a comment is bound. Status 0 binds a PanelActionListener with one code. Status 1
 * goes through showPanel, which binds one with another code. Status 2 hides the view with a
 * visibility animation, and any other value leaves the view unchanged. The view also holds the
 * bound comment and aweme, a status listener with its event source, and a flag recording whether
 * an add-as-post show was reported.
 */
package app.ui;

import Y.PanelActionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentPanelView extends CommentActionBarView {
	public Aweme currentAweme;
	public Comment currentComment;
	public String eventSource = "";
	public CommentStatusListener listener;
	public boolean reportedAddAsPostShow;

	@Override // X.CommentActionBarView
	public final boolean isReportedAddAsPostShow() {
		return this.reportedAddAsPostShow;
	}

	@Override // X.CommentActionBarView
	public final void bindComment(Comment comment, Aweme aweme) {
		this.currentComment = comment;
		this.currentAweme = aweme;
		int commentPostStatus = comment.getCommentPostStatus();
		if (commentPostStatus == 0) {
			ViewUtils2.bindListener(this, new PanelActionListener(this, 245));
		} else if (commentPostStatus != 1) {
			if (commentPostStatus == 2) {
				// The old visibility is read before the view is set to GONE (8), so
				// VisibilityAnimator gets both the previous and the new state.
				int visibility = getVisibility();
				setVisibility(8);
				VisibilityAnimator.animateVisibility(visibility, 8, this);
			}
		} else {
			showPanel();
		}
	}

	@Override // X.CommentActionBarView
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override // X.CommentActionBarView
	public final void setStatusListener(CommentStatusListener commentStatusListener) {
		// Setting a listener also fixes the event source to the comment panel; until then it stays
		// empty.
		this.eventSource = "comment_panel";
		this.listener = commentStatusListener;
	}

	@Override // X.CommentActionBarView
	public void setReportedAddAsPostShow(boolean z) {
		this.reportedAddAsPostShow = z;
	}

	@Override // X.CommentActionBarView
	public final void showPanel() {
		ViewUtils2.bindListener(this, new PanelActionListener(this, 22));
	}

	public CommentPanelView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
		FrameLayout.inflate(context, R.layout.yf, this);
	}
}
