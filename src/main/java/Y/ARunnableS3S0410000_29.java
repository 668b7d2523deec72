/*
 * Runs one of two UI tasks chosen by kind. Kind 0 continues a bid pop card's button click. It
 * first invokes the first callback with false. Then it either runs the second callback, or uses an
 * AuctionCheckResp to open an agreement page through Spark or an address-and-payment route,
 * reporting an auction step on each path. Kind 1 prefetches product images for a selected video,
 * limited by preloadSize and gated by PdpRuntimeGate and a shared BooleanHolder, and may then
 * prefetch PDP items. The flag field means "skip the response handling" for kind 0 and "require
 * the holder to be true" for kind 1.
 */
package Y;

import app.ui.AuctionStepTracker;
import app.ui.BidCardBase;
import app.ui.ExceptionFilter;
import app.ui.ImagePrefetcher;
import app.ui.ListUtils16;
import app.ui.PdpRuntimeGate;
import app.ui.PrefetchSettings;
import app.ui.ShopWindowViewImageFetcher;
import app.ui.SparkLauncher2;
import app.ui.SparkContextUtils2;
import app.ui.TraceLogger;
import app.ui.TrafficSourceUtils;
import app.ui.JsonMapUtils6;
import app.ui.BooleanHolder;

import android.content.Context;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AuctionCheckResp;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ARunnableS3S0410000_29 implements Runnable {
    // Selects which of the merged bodies run() executes.
    public final int kind;
    /**
     * For kind 0 the four object fields hold a Function1, a Function0, an AuctionCheckResp that
     * may be null and a BidCardBase. For kind 1 they hold a View that may be null, an
     * ImagePrefetcher, a BooleanHolder and an Aweme.
     */
    public Object first;
    public Object second;
    public Object third;
    public boolean flag;
    public Object fourth;

    public ARunnableS3S0410000_29(Object first, Object second, Object third, boolean flag, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }

    public static final void runHandleButtonClick(ARunnableS3S0410000_29 runnable) {
        TraceLogger.begin("UsBidPopCardBaseView@fbef.handleButtonClickCommon$2$1");
        try {
            runnable.handleButtonClick();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("UsBidPopCardBaseView@fbef.handleButtonClickCommon$2$1");
    }

    public static final void runVideoSelect(ARunnableS3S0410000_29 runnable) {
        TraceLogger.begin("ShopWindowAnchorMaker@b379.onVideoSelect$3");
        try {
            runnable.prefetchImages();
        } catch (Throwable th2) {
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("ShopWindowAnchorMaker@b379.onVideoSelect$3");
    }

    public final void handleButtonClick() {
        ((Function1) this.first).invoke(Boolean.FALSE);
        // When flag is true, only the second callback runs and the response is never read.
        if (this.flag) {
            ((Function0) this.second).invoke();
        } else {
            AuctionCheckResp auctionCheckResp = (AuctionCheckResp) this.third;
            if (auctionCheckResp != null) {
                Map map = auctionCheckResp.actionAgreement;
                // The agreement path needs both a response and a non-null actionAgreement. Without
                // them, control falls through to the address and payment check below.
                if (map != null) {
                    BidCardBase bidCardBase = (BidCardBase) this.fourth;
                    String str2 = auctionCheckResp.addressPaymentSchema;
                    Object obj = map.get("schema");
                    // The Spark page is launched only when the agreement's schema entry is a
                    // String. auction_tc_show is reported even when it is not.
                    if (obj instanceof String) {
                        String str3 = (String) obj;
                        if (str3 != null) {
                            Context context = bidCardBase.getContext();
                            SparkContext sparkContext = new SparkContext();
                            sparkContext.LJJLIIIJL(str3);
                            // A failure while attaching the extra pairs is swallowed, so the page
                            // still launches, possibly without agreement or tracking data.
                            // track_params is null when the card has no bidViewModel.
                            try {
                                UsBidViewModel model;
                                SparkContextUtils2.attachPairs(sparkContext, new Pair<>("agreement", JsonMapUtils6.toJson(map)),
                                        new Pair<>("address_payment_schema", str2),
                                        new Pair<>("track_params",
                                        (model = bidCardBase.bidViewModel) != null ? JsonMapUtils6.toJson(model.getTrackParams(null, null, true)) : null));
                            } catch (Exception unused) {
                            }
                            new SparkLauncher2(context, sparkContext).launch();
                        }
                    }
                    UsBidViewModel bidVM = bidCardBase.getBidVM();
                    AuctionStepTracker.reportAuctionStep("auction_tc_show", bidVM, null);
                    return;
                }
            }
            BidCardBase bidCardBase = (BidCardBase) this.fourth;
            // This point is reached when there is no response or no agreement map. If
            // addressPaymentSchema is also null, nothing more happens.
            if (auctionCheckResp != null) {
                String addressPaymentSchema = auctionCheckResp.addressPaymentSchema;
                if (addressPaymentSchema != null) {
                    UsBidViewModel bidVM2 = bidCardBase.getBidVM();
                    AuctionStepTracker.reportAuctionStep("auction_shipment_and_payment_show", bidVM2, null);
                    SmartRouter.buildRoute(bidCardBase.getContext(), addressPaymentSchema).open();
                    return;
                }
            }
        }
    }

    public final void prefetchImages() {
        View view = (View) this.first;
        ImagePrefetcher imagePrefetcher = (ImagePrefetcher) this.second;
        BooleanHolder booleanHolder = (BooleanHolder) this.third;
        boolean flag = this.flag;
        Aweme aweme = (Aweme) this.fourth;
        try {
            // A null view does not stop the prefetch; only a non-null view that is detached from
            // its window does.
            if (view != null && !view.isAttachedToWindow()) {
                return;
            }
            int preloadSize = PrefetchSettings.getInstance().preloadSize;
            List list;
            collectUrls: {
                // The gate chooses between low-res and normal URLs. An empty list becomes null,
                // which skips the loading loop and later fails the single-URL test.
                if (PdpRuntimeGate.getInstance().videoPrefetchPdpLowImage) {
                    list = imagePrefetcher.getLowResImageUrls();
                    if (list.size() <= 0) {
                        list = null;
                        break collectUrls;
                    }
                } else {
                    list = imagePrefetcher.getImageUrls();
                    if (list.size() <= 0) {
                        list = null;
                        break collectUrls;
                    }
                }
                if (list != null) {
                    Iterator it2 = list.iterator();
                    int i2 = 0;
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        int i3 = i2 + 1;
                        // Guards the index counter against wrapping negative on overflow.
                        if (i2 < 0) {
                            ListUtils16.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) next;
                        // Indices 0 through preloadSize are loaded, so at most preloadSize + 1
                        // images; for example, preloadSize 2 with five URLs loads the first three.
                        // When flag is set, they load only if the holder is true.
                        if (i2 <= preloadSize) {
                            if (!flag) {
                                ShopWindowViewImageFetcher.loadImageDeferred(str);
                            } else if (booleanHolder.element) {
                                ShopWindowViewImageFetcher.loadImageDeferred(str);
                            }
                        }
                        i2 = i3;
                    }
                }
            }
            // The PDP prefetch needs the holder to be true and flag to be set, plus either the
            // videoPrefetchPdp gate or exactly one URL. The same gate picks which item list is
            // prefetched, sized for the aweme's image.
            if (booleanHolder.element && (PdpRuntimeGate.getInstance().videoPrefetchPdp || list != null && list.size() == 1) && flag) {
                List prefetchList = PdpRuntimeGate.getInstance().videoPrefetchPdp ? imagePrefetcher.getPdpPrefetchItems() : imagePrefetcher.getPrefetchItems();
                int[] imageSize = TrafficSourceUtils.getImageSize(aweme);
                ImagePrefetcher.prefetchPdp(prefetchList, imageSize);
                return;
            }
        } catch (CancellationException e) {
            // CancellationException is rethrown so that cancellation propagates. Any other failure
            // is dropped silently, so the ExceptionFilter in runVideoSelect only ever sees
            // cancellation.
            throw e;
        } catch (Throwable th) {
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runHandleButtonClick(this);
                return;
            case 1:
                runVideoSelect(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
