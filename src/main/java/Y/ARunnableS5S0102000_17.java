/*
 * Runs one of two deferred tasks for a preview banner widget, chosen by the $t value fixed at
 * construction. Case 0 sizes the widget's view from the i1 to i2 ratio and the parent's height;
 * case 1 attaches a layout change listener to that view. The widget is held in l0 and cast back on
 * each use, so it must be a BroadcastPreviewBannerWidget. Each task runs between TraceLogger begin
 * and end calls.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.LiveUtilsKt;
import app.ui.SparkViewLayoutListener;
import app.ui.TraceLogger;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.viewmodule.BroadcastPreviewBannerWidget;

public class ARunnableS5S0102000_17 implements Runnable {
    /**
     * Task selector read by run: 0 and 1 each pick a task, and any other value makes run do
     * nothing.
     */
    public final int $t;
    public Object l0;
    public int i1;
    public int i2;

    /**
     * The last argument is the task selector; i and i2 become the ratio terms i1 and i2.
     */
    public ARunnableS5S0102000_17(BroadcastPreviewBannerWidget broadcastPreviewBannerWidget, int i, int i2, int i3) {
        this.$t = i3;
        this.l0 = broadcastPreviewBannerWidget;
        this.i1 = i;
        this.i2 = i2;
    }

    public static final void run$0(ARunnableS5S0102000_17 aRunnableS5S0102000_17) {
        TraceLogger.begin("BroadcastPreviewBannerWidget@2453.adjustSparkViewHeight$1");
        try {
            aRunnableS5S0102000_17.adjustSparkViewHeight();
        } catch (Throwable th) {
            // When shouldSwallow returns true the throwable is dropped and the end call below
            // still runs; otherwise it propagates and the end call is skipped.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("BroadcastPreviewBannerWidget@2453.adjustSparkViewHeight$1");
    }

    public static final void run$1(ARunnableS5S0102000_17 aRunnableS5S0102000_17) {
        TraceLogger.begin("BroadcastPreviewBannerWidget@2453.monitorViewHeightChange$2");
        try {
            BroadcastPreviewBannerWidget broadcastPreviewBannerWidget = (BroadcastPreviewBannerWidget) aRunnableS5S0102000_17.l0;
            // The listener is created only once per widget, so its ratio comes from the first
            // runnable to get here; later runs reuse it even if their i1 and i2 differ.
            if (broadcastPreviewBannerWidget.sparkLayoutListener == null) {
                broadcastPreviewBannerWidget.sparkLayoutListener = new SparkViewLayoutListener((BroadcastPreviewBannerWidget) aRunnableS5S0102000_17.l0, aRunnableS5S0102000_17.i1, aRunnableS5S0102000_17.i2);
            }
            View view = broadcastPreviewBannerWidget.getView();
            // A widget without a view keeps the listener stored but does not attach it.
            if (view != null) {
                view.addOnLayoutChangeListener(((BroadcastPreviewBannerWidget) aRunnableS5S0102000_17.l0).sparkLayoutListener);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("BroadcastPreviewBannerWidget@2453.monitorViewHeightChange$2");
    }

    // Hides the view when the parent is too low, else sizes it by the i1 / i2 ratio within the parent height.
    public final void adjustSparkViewHeight() {
        Integer num;
        // Width stays null when the widget has no view, which later skips the resize branch.
        View view = ((BroadcastPreviewBannerWidget) this.l0).getView();
        if (view != null) {
            num = Integer.valueOf(view.getWidth());
        } else {
            num = null;
        }
        View view2 = ((BroadcastPreviewBannerWidget) this.l0).getView();
        Object parent = view2 != null ? view2.getParent() : null;
        View view3 = (View) (!(parent instanceof ViewGroup) ? null : parent);
        // Without a ViewGroup parent the height is Integer.MAX_VALUE, so the view is never hidden
        // and never capped by the parent.
        int height = view3 != null ? view3.getHeight() : Integer.MAX_VALUE;
        if (height < ((BroadcastPreviewBannerWidget) this.l0).minParentHeight) {
            BroadcastPreviewBannerWidget broadcastPreviewBannerWidget = (BroadcastPreviewBannerWidget) this.l0;
            broadcastPreviewBannerWidget.hiddenByParentHeight = true;
            LiveUtilsKt.setInvisible(broadcastPreviewBannerWidget.getView());
        } else if (num != null && num.intValue() > 0) {
            float f = num.intValue();
            int i = this.i1;
            int i2 = this.i2;
            // Example: width 360 with i1 4 and i2 3 gives 480. With a 400-tall parent the ratio is
            // kept by shrinking to width 400*3/4 = 300 and height 400; otherwise only the height
            // becomes 480.
            int i3 = (int) ((f * i) / i2);
            if (i3 > height) {
                ((BroadcastPreviewBannerWidget) this.l0).updateSparkViewSize((int) ((((float) height) * i2) / i), height);
            } else {
                ((BroadcastPreviewBannerWidget) this.l0).updateSparkViewHeight(i3);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
