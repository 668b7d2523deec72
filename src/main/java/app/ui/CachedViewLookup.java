/*
 * Finds a view by id in a comment widget's root view on first use and keeps it for later calls.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.comment.widgets.BaseCommentWidget;

public final class CachedViewLookup<T extends View> {
    public T cachedView;
    public final int viewId;

    public CachedViewLookup(int i) {
        this.viewId = i;
    }

    public final View findView(BaseCommentWidget baseCommentWidget) {
        // Once set, the cached view is returned even if a different widget is passed later; a null
        // lookup is retried on the next call.
        if (this.cachedView == null) {
            this.cachedView = baseCommentWidget.rootView.findViewById(this.viewId);
        }
        T t = this.cachedView;
        return t != null ? t : null;
    }
}
