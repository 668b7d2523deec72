/*
 * Runs one of two actions on the card that VsaCardCache finds for its current key, chosen by tag.
 * Tag 0 marks that card as handled for a missing shop tab, puts a TRUE flag in its data center and
 * refreshes TitleTracker. Tag 1 records, once per card, that the shop bottom tab was shown, and
 * queues a follow-up worker. Both do nothing when no current card is found.
 */
package Y;

import X.LazyValue;
import X.TitleTracker;
import X.TraceLogger;
import X.ExceptionFilter;
import X.BackgroundExecutor;
import X.VsaCardCache;
import X.VsaCard;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

public class ShopTabRunnable implements Runnable {

    public  final int tag;
    public ShopTabRunnable(int i) {
       this.tag=i;
    }

    public static final void handleIfNoShopTab(ShopTabRunnable runnable) {
        TraceLogger.begin("EcUgVSAClickManager@6e53.handleIfNoShopTab$$inlined$runOnWorkerThreadDelay$1");
        try {
            TitleTracker.INSTANCE.getClass();
            LazyValue store = VsaCardCache.store;
            VsaCard vsaCard = VsaCardCache.findCard(VsaCardCache.currentKey, null);
            if (vsaCard != null) {
                // The flag is set before the data-center write, so it stays set even if that write
                // throws, which is silently ignored.
                vsaCard.noShopTabHandled = true;
                try {
                    DataCenter dataCenter = vsaCard.dataCenter;
                    if (dataCenter != null) {
                        dataCenter.put(Boolean.TRUE, "AD_ACTION_MOVE_IN_DESC");
                    }
                } catch (Throwable unused) {
                }
                TitleTracker.INSTANCE.getClass();
                // The refresh runs after both updates, whether or not the data-center write
                // succeeded.
                TitleTracker.refresh();
            }
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("EcUgVSAClickManager@6e53.handleIfNoShopTab$$inlined$runOnWorkerThreadDelay$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("EcUgVSAClickManager@6e53.handleIfNoShopTab$$inlined$runOnWorkerThreadDelay$1");
    }

    public static final void recordShopBottomTabShow(ShopTabRunnable runnable) {
        TraceLogger.begin("EcUgVSAManager@aafd.recordShopBottomTabShow$$inlined$runOnWorkerThread$1");
        try {
            LazyValue store = VsaCardCache.store;
            VsaCard vsaCard = VsaCardCache.findCard(VsaCardCache.currentKey, null);
            // Checking and then setting bottomTabShown limits the follow-up worker to one
            // submission per card; later runs for the same card do nothing.
            if (vsaCard != null && !vsaCard.bottomTabShown) {
                vsaCard.bottomTabShown = true;
                try {
                    // A failing submission is dropped while the flag stays set, so it is not tried
                    // again.
                    BackgroundExecutor.executor.execute(new TaggedWorkerRunnable(5));
                } catch (Throwable unused) {
                }
            }
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("EcUgVSAManager@aafd.recordShopBottomTabShow$$inlined$runOnWorkerThread$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("EcUgVSAManager@aafd.recordShopBottomTabShow$$inlined$runOnWorkerThread$1");
    }

    @Override
    public final void run() {
        int tag = this.tag;
        switch (tag) {
            case 0:
                handleIfNoShopTab(this);
                break;
           case 1:
                recordShopBottomTabShow(this);
                break;

        }
    }

    @Override
    public String toString() {
        return (tag +"_") + super.toString();
    }
}
