/*
 * Interface whose implementers hand out one View and one ViewGroup on request.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public interface AnchorPanelHost {
    View getAnchorView();

    ViewGroup getAnchorContainer();
}
