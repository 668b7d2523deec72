/*
 * A frame layout that holds state but does no drawing of its own. It keeps three progress bar
 * references that callers assign through setters, and a page count that starts at 2. It also holds
 * an integer animator over 1 to 10, which is created once when the view is built. The shown code
 * never reads these fields itself and never starts the animator; it only keeps them for callers.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class ProgressBarGroup extends FrameLayout {
    public final ValueAnimator animator;
    public ProgressBar processBarView1;
    public ProgressBar processBarView2;
    public ProgressBar processBarView3;
    public int totalPage;

    public ProgressBarGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.totalPage = 2;
        // The animator steps through the integers 1 to 10 using the default duration. No listener
        // or duration is set here.
        this.animator = ValueAnimator.ofInt(1, 10);
    }

    public final ProgressBar getProcessBarView1() {
        ProgressBar progressBar = this.processBarView1;
        // Returns null until setProcessBarView1 has been called.
        return progressBar != null ? progressBar : null;
    }

    public final ProgressBar getProcessBarView2() {
        ProgressBar progressBar = this.processBarView2;
        return progressBar != null ? progressBar : null;
    }

    public final ProgressBar getProcessBarView3() {
        ProgressBar progressBar = this.processBarView3;
        return progressBar != null ? progressBar : null;
    }

    public final int getTotalPage() {
        return this.totalPage;
    }

    public final void setProcessBarView1(ProgressBar processBarView1) {
        this.processBarView1 = processBarView1;
    }

    public final void setProcessBarView2(ProgressBar processBarView2) {
        this.processBarView2 = processBarView2;
    }

    public final void setProcessBarView3(ProgressBar processBarView3) {
        this.processBarView3 = processBarView3;
    }

    public final void setTotalPage(int totalPage) {
        // Stored as it is, with no range check, so zero or negative counts are kept.
        this.totalPage = totalPage;
    }
}
