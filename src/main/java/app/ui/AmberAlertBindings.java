/*
 * Accessor interface for the views of one amber-alert layout: a pager, its indicator row, three
 * text views, a button, a loading view, and the content and root layouts. Callers can reach these
 * views without depending on the concrete binding type.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public interface AmberAlertBindings {

    PagerView getPager();

    ViewGroup getContainer();

    TuxTextView getPrimaryTextView();

    TuxButton getButton();

    ConstraintLayout getContentLayout();

    TuxTextView getSecondaryTextView();

    LinearLayout getIndicatorLayout();

    TuxTextView getTertiaryTextView();

    LoadingView9 getLoadingView();

    ConstraintLayout getRoot();
}
