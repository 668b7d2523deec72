/*
 * Runs, as a Task5, a check of one frame layout by its LinkMicFeedCoverViewManager; both kinds
 * call checkHandleView with the same arguments, differing only in which static method carries the
 * call.
 */
package app.ui;

import android.widget.FrameLayout;

public class LayoutRunnable2 implements Task5 {
    public final int kind;
    public Object host;
    public Object layout;

    public LayoutRunnable2(LinkMicFeedCoverViewManager host, FrameLayout layout, int kind) {
        this.kind = kind;
        this.host = host;
        this.layout = layout;
    }

    public static final void runDeferred(LayoutRunnable2 this$0) {
        ((LinkMicFeedCoverViewManager) this$0.host).checkHandleView(
                (FrameLayout) this$0.layout);
    }

    public static final void runOnce(LayoutRunnable2 this$0) {
        ((LinkMicFeedCoverViewManager) this$0.host).checkHandleView(
                (FrameLayout) this$0.layout);
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 does nothing.
        switch (this.kind) {
            case 0:
                runOnce(this);
                break;
            case 1:
                runDeferred(this);
                break;
        }
    }
}
