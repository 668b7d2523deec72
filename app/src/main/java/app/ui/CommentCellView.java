/*
 * Abstract base for a FrameLayout cell that shows a Comment with its Aweme; subclasses supply
 * binding, refresh, an availability check, a reported-as-post flag and a status listener. The
 * two-argument constructor uses the theme attribute R.attr.wt as the default style.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class CommentCellView extends FrameLayout {
    public CommentCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentCellView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.wt);
    }

    public abstract boolean isAvailable();

    public abstract void setReportedAddAsPostShow(boolean z);

    public abstract void refresh();

    public abstract void bind(Comment comment, Aweme aweme);

    public abstract void setStatusListener(CommentStatusListener listener);
}
