/*
 * Adapts an EcCommentAnchorPanelActivity to AnchorPanelHost2 by delegation. The anchor view is the
 * activity's panel view and the container is its root layout, and both are read again on every
 * call.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.EcCommentAnchorPanelActivity;

public final class AnchorPanelHostAdapter implements AnchorPanelHost2 {
    public final EcCommentAnchorPanelActivity activity;

    public AnchorPanelHostAdapter(EcCommentAnchorPanelActivity ecCommentAnchorPanelActivity) {
        this.activity = ecCommentAnchorPanelActivity;
    }

    @Override
    public final View getAnchorView() {
        return this.activity.getAnchorPanelView();
    }

    @Override
    public final ViewGroup getAnchorContainer() {
        return this.activity.getRootLayout();
    }
}
