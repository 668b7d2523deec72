/*
 * Binds an inflated constraint layout to its text view and list view, and fails fast when either
 * child is absent.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IndicatorTextBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final TuxTextView text;
    public final PowerList powerList;

    public IndicatorTextBinding(ConstraintLayout constraintLayout, TuxTextView tuxTextView, PowerList powerList) {
        this.root = constraintLayout;
        this.text = tuxTextView;
        this.powerList = powerList;
    }

    /**
     * The ID of each child is recorded in i before its lookup, so the exception names whichever
     * child was missing. The root must itself be a ConstraintLayout, or the cast throws.
     */
    public static IndicatorTextBinding bind(View view) {
        int i = R.id.c1x;
        TuxTextView textView = (TuxTextView) ViewFinder.findById(R.id.c1x, view);
        if (textView != null) {
            // Reached only after the text view was found, so a failure from here on reports the
            // list's ID instead.
            i = R.id.c5a;
            PowerList powerList = (PowerList) ViewFinder.findById(R.id.c5a, view);
            if (powerList != null) {
                return new IndicatorTextBinding((ConstraintLayout) view, textView, powerList);
            }
        }
        // Example: if the text view exists but the list does not, i holds the list's ID and the
        // message shows that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
