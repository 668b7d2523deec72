/*
 * Reports how long a dialog stayed visible once it is dismissed. It passes the elapsed time, SKU
 * id, label, enabled flag and the view's user action to the tracker's dialog event binding. The
 * start time must come from SystemClock.elapsedRealtime, so that the subtraction in onDismiss
 * yields a duration.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

public final class DismissReportListener2 implements DialogInterface.OnDismissListener {
    public final long startMillis;
    public final String label;
    public final BlankPageReporter reporter;
    public final SkuItem item;
    public final NotifyMeView view;
    public final String source;

    public DismissReportListener2(long startMillis, BlankPageReporter reporter, SkuItem item, String label, NotifyMeView view) {
        this.startMillis = startMillis;
        this.reporter = reporter;
        this.item = item;
        this.label = label;
        this.view = view;
        // The only constructor sets source to null, so every event goes out without a source
        // value.
        this.source = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Example: started at 10000 ms and dismissed at 12500 ms gives 2500 ms visible time.
        final long elapsedRealtime = SystemClock.elapsedRealtime() - this.startMillis;
        PdpTracker2 tracker = this.reporter.state.tracker;
        // Without a tracker, or when the tracker has no dialog data, nothing is reported; a null
        // item sends a null SKU id.
        if (tracker != null) {
            final SkuItem skuItem = this.item;
            final String skuId = skuItem != null ? skuItem.skuId : null;
            final Long visibleTime = elapsedRealtime;
            final String label = this.label;
            final Boolean enabled = this.reporter.state.enabled;
            final String userAction = this.view.getUserAction();
            final String source = this.source;
            final DialogData2 dialogData = tracker.getDialogData();
            if (dialogData != null) {
                ViewEventBinder3.bind(dialogData, new MainDispatcher2(), new SkuDismissEventAction(tracker, label, enabled, skuId, userAction, source, visibleTime));
            }
        }
    }
}
