/*
 * Bundles four View references into one object; the constructor stores its arguments in order as
 * final fields, without null checks.
 */
package app.ui;

import android.view.View;

public final class QuadViews {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public QuadViews(View first, View second, View third, View fourth) {
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
    }
}
