/*
 * Sets the bottom margin of the photo-taking activity's content layout. resetMargin restores the
 * base margin fixed at construction, and applyOffset sets the margin to that base plus an offset.
 * Shown and hidden events do nothing. Both methods change the layout's own MarginLayoutParams in
 * place and then pass them to ViewUtils5.applyMargin.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;

public final class ActivityBottomMarginListener implements BottomMarginListener {
    public final EcTakePhotoActivity activity;
    /**
     * Bottom margin used when the offset is zero.
     */
    public final int baseMargin;

    public ActivityBottomMarginListener(EcTakePhotoActivity ecTakePhotoActivity, int i) {
        this.activity = ecTakePhotoActivity;
        this.baseMargin = i;
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void resetMargin() {
        EcTakePhotoActivity ecTakePhotoActivity = this.activity;
        ViewGroup.LayoutParams layoutParams = ecTakePhotoActivity.getContentLayout().getLayoutParams();
        // If the layout params carry no margins this yields null: the margin write is skipped, but
        // applyMargin is still called with null.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = this.baseMargin;
        }
        ViewUtils5.applyMargin(ecTakePhotoActivity.getContentLayout(), marginLayoutParams);
    }

    @Override
    public final void applyOffset(int i) {
        EcTakePhotoActivity ecTakePhotoActivity = this.activity;
        ViewGroup.LayoutParams layoutParams = ecTakePhotoActivity.getContentLayout().getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            // Example: base 24 and offset 100 give a margin of 124. The margin is computed from
            // the base each time, so repeated offsets do not add up.
            marginLayoutParams.bottomMargin = this.baseMargin + i;
        }
        ViewUtils5.applyMargin(ecTakePhotoActivity.getContentLayout(), marginLayoutParams);
    }
}
