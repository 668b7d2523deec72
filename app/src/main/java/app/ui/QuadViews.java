package app.ui;

import android.view.View;

/**
 * Holds four views exactly as passed; none is checked for null.
 */
public final class QuadViews {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public QuadViews(View view, View view2, View view3, View view4) {
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
    }
}
