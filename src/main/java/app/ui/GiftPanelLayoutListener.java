/*
 * On every layout change of the watched view, posts a LayoutRunnable to the target view's message
 * queue to run later. The runnable carries the target view, the constraint layout, the panel leaf
 * and the flag.
 */
package app.ui;

import app.runnable.LayoutRunnable;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class GiftPanelLayoutListener implements View.OnLayoutChangeListener {
    public final GiftPanelLeaf panelLeaf;
    public final View targetView;
    public final ConstraintLayout layout;
    public final boolean flag;

    public GiftPanelLayoutListener(View view, ConstraintLayout layout, GiftPanelLeaf panelLeaf, boolean flag) {
        this.panelLeaf = panelLeaf;
        this.targetView = view;
        this.layout = layout;
        this.flag = flag;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // With no target view nothing is posted; the old and new bounds are not read.
        if (this.targetView != null) {
            HandlerHook.viewPost(this.targetView, new LayoutRunnable(this.targetView, this.layout, this.panelLeaf, this.flag, 0));
        }
    }
}
