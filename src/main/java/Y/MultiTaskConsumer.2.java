/*
 * Implements a Consumer2 whose type selects one of two callbacks, each reading its context from
 * four untyped slots. Type 0 receives a marketplace create-order response and publishes an
 * OrderCreatedEvent. It then starts the in-app purchase for each known voucher status, first
 * showing a toast when the voucher was unavailable. Type 1 receives a friends-feed response,
 * clears the helper's requesting flag, forwards the response to a Handler and records
 * first-landing monitor values.
 */
package Y;

import X.ActivityStack2;
import X.Consumer2;
import X.FeedRequestHelper;
import X.FriendsFeedModel;
import X.FriendsTabTechMonitor;
import X.NoWhenBranchException;
import X.OrderCreatedEvent;
import X.PurchaseListener2;
import X.PurchaseManager;
import X.ScenePageHost;
import X.SourceWay;
import X.StringUtils;
import X.ToastBuilder6;
import X.TraceSection;
import X.TuxDialogHelper;
import X.ViewUtils5;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse;
import com.ss.android.ugc.aweme.payment.IapInfo;
import com.ss.android.ugc.aweme.payment.MarketplaceCreateOrderResponse;
import com.ss.android.ugc.aweme.payment.VoucherUseStatus;
import com.ss.android.ugc.tiktok.lite.R;

public class MultiTaskConsumer implements Consumer2 {

    public final int type;
    public Object first;
    public Object second;
    public String third;
    public Object fourth;

    /**
     * Parameter order differs from field order: the argument named second is stored in fourth, and
     * the one named fourth is stored in second. The handlers read first as PurchaseOptionWithPrice
     * or FeedRequestHelper, second as SourceWay or FriendsFeedModel, fourth as PurchaseListener2
     * or Handler, and third as the source string or the insert ids.
     */
    public MultiTaskConsumer(Object first, Object second, Object fourth, String third, int type) {
        this.type = type;
        this.third = third;
        this.first = first;
        this.second = fourth;
        this.fourth = second;
    }

    @Override
    public final void accept(Object value) {
        // Types other than 0 and 1 are ignored.
        switch (type) {
            case 0: {
                onPurchaseResponse(this, value);
                break;
            }
            case 1: {
                onFeedResponse(this, value);
                break;
            }
        }
    }

    public static final void onPurchaseResponse(MultiTaskConsumer self, Object value){
        TraceSection.begin("MarketplacePaymentService@820f.makePurchase$4");
        MarketplaceCreateOrderResponse order = (MarketplaceCreateOrderResponse) value;
        // The event carrying the order id and voucher status is emitted before startPurchase is
        // called in any branch.
        PurchaseManager.orderCreatedSubject.onNext(new OrderCreatedEvent(order.discountInfo.voucherUseStatus, order.orderId, self.third, (PurchaseOptionWithPrice) self.first));
        VoucherUseStatus useStatus = order.discountInfo.voucherUseStatus;
        VoucherUseStatus status = useStatus;
        // All three statuses start the purchase with the same arguments; only VOUCHER_UNAVAILABLE
        // adds a toast. Any other value throws NoWhenBranchException.
        switch (status) {
            case NO_VOUCHER_USED: {
                PurchaseManager purchase = PurchaseManager.INSTANCE;
                String source = self.third;
                PurchaseOptionWithPrice option = (PurchaseOptionWithPrice) self.first;
                IapInfo iapInfo = order.iapInfo;
                SourceWay sourceWay = (SourceWay) self.second;
                PurchaseListener2 listener = (PurchaseListener2) self.fourth;
                purchase.startPurchase(source, option, iapInfo, sourceWay, listener);
                break;
            }
            case VOUCHER_UNAVAILABLE: {
                // The toast appears only when a current host, its activity and a resolved activity
                // all exist. The purchase proceeds either way.
                ScenePageHost host = ActivityStack2.getCurrentHost();
                if (host != null) {
                    Activity activity = host.getActivity();
                    if (activity != null) {
                        Activity findActivity = TuxDialogHelper.findActivity(activity);
                        if (findActivity != null) {
                            ToastBuilder6 toast = new ToastBuilder6(findActivity);
                            toast.setText(R.string.tvu);
                            toast.show();
                        }
                    }
                }
                PurchaseManager purch = PurchaseManager.INSTANCE;
                String source = self.third;
                PurchaseOptionWithPrice option = (PurchaseOptionWithPrice) self.first;
                IapInfo iapInfo = order.iapInfo;
                SourceWay sourceWay = (SourceWay) self.second;
                PurchaseListener2 listener = (PurchaseListener2) self.fourth;
                purch.startPurchase(source, option, iapInfo, sourceWay, listener);
                break;
            }
            case VOUCHER_SUCCESS: {
                PurchaseManager purchase2 = PurchaseManager.INSTANCE;
                String source = self.third;
                PurchaseOptionWithPrice option = (PurchaseOptionWithPrice) self.first;
                IapInfo iapInfo = order.iapInfo;
                SourceWay sourceWay = (SourceWay) self.second;
                PurchaseListener2 listener = (PurchaseListener2) self.fourth;
                purchase2.startPurchase(source, option, iapInfo, sourceWay, listener);
                break;
            }
            default:
                throw new NoWhenBranchException();
        }
        TraceSection.end("MarketplacePaymentService@820f.makePurchase$4");
        return;
    }

    /**
     * The FriendsFeedModel page-show call runs before the response is handed on. The Handler is
     * the only consumer of the response object here besides the monitor.
     */
    public static final void onFeedResponse(MultiTaskConsumer self, Object value) {
        TraceSection.begin("EmptyRetryManager@4752.refreshListByEmptyRetry$d$2");
        FriendsFeedResponse feed = (FriendsFeedResponse) value;
        FeedRequestHelper helper = (FeedRequestHelper) self.first;
        helper.requesting = false;
        FriendsFeedModel friendsFeedModel = (FriendsFeedModel) self.second;
        friendsFeedModel.onPageShow();
        // The message's what is 0, and it carries the response, which may be null, to the handler
        // in fourth.
        Object obj = ((Handler) self.fourth).obtainMessage(0);
        ((Message) obj).obj = feed;
        int preload = 0;
        ViewUtils5.sendMessage((Handler) self.fourth, (Message) obj);
        // The monitor fields are written only while landingReported is false. unusedCount takes
        // feed.preload, or 0 when the response is null, and withInsertIds is true when the string
        // in third is non-empty.
        Boolean reported = FriendsTabTechMonitor.landingReported;
        if (!reported.booleanValue()) {
            FriendsTabTechMonitor.unusedCount = feed != null ? feed.preload : preload;
            FriendsTabTechMonitor.withInsertIds = StringUtils.isNotEmpty(self.third);
            FriendsTabTechMonitor.fetchStartTime = SystemClock.elapsedRealtime();
        }
        TraceSection.end("EmptyRetryManager@4752.refreshListByEmptyRetry$d$2");
        return;
    }
}
