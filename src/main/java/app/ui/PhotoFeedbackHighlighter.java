/*
 * Highlights a search photo feedback cell by setting or clearing a colored foreground. The target
 * is one of the feedback assem's views, chosen by an experiment flag on each call.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoFeedbackAssem;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 图文反馈高亮器。
 * 根据实验开关取不同的容器视图
 */
public final class PhotoFeedbackHighlighter extends CellHighlighter {
    public final SearchPhotoFeedbackAssem feedbackAssem;

    public PhotoFeedbackHighlighter(SearchPhotoFeedbackAssem searchPhotoFeedbackAssem, Context context) {
        super(context);
        this.feedbackAssem = searchPhotoFeedbackAssem;
    }

    @Override
    public void setHighlighted(boolean z) {
        View view;
        // With the new layout enabled, actionRow is used; otherwise feedbackContainer is used.
        if (ExperimentFlag5.isNewLayoutEnabled()) {
            view = feedbackAssem.actionRow;
        } else {
            view = feedbackAssem.feedbackContainer;
        }
        // A null target view makes the call a no-op, for both highlighting and clearing.
        if (view == null) {
            return;
        }
        if (!z) {
            view.setForeground(null);
        } else {
            // The color comes from a theme attribute resolved against the view's own context. If
            // it doesn't resolve, 0 is used, which gives a fully transparent ColorDrawable.
            Integer num = ThemeAttrResolver.resolveAttr(R.attr.zc, view.getContext());
            view.setForeground(new ColorDrawable(num != null ? num.intValue() : 0));
        }
    }
}
