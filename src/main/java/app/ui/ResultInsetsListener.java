/*
 * Window insets listener that copies the system window bottom inset into the result container's
 * bottom padding and keeps its other three paddings. It returns the same insets object it
 * received.
 */
package app.ui;

import android.view.View;
import android.view.WindowInsets;

import com.ss.android.ugc.aweme.ecommerce.search.vision.result.PhotoSearchResultFragment;

public final class ResultInsetsListener implements View.OnApplyWindowInsetsListener {

    public final PhotoSearchResultFragment fragment;

    public ResultInsetsListener(PhotoSearchResultFragment photoSearchResultFragment) {
        this.fragment = photoSearchResultFragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int systemWindowInsetBottom = windowInsets.getSystemWindowInsetBottom();
        View view2 = this.fragment.resultContainer;
        // With no result container, the insets pass through and no padding changes.
        if (view2 != null) {
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), systemWindowInsetBottom);
        }
        return windowInsets;
    }
}
