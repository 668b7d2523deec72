/*
 * Zero-argument function run when the user agrees on the price-change sheet. It logs an agree
 * analytics event, then collects the launch URI's query parameters. Next it opens the subscription
 * package page through the fragment manager, using a PackageDetail built from the captured values.
 * Last, it observes subscription status on the resolved activity. The last two steps are
 * independent: a missing fragment manager skips only the page launch, and a missing activity skips
 * only the observation.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.HashMap;
import java.util.LinkedHashMap;

import X._01Dh;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PriceSheetAgreeAction extends LambdaBase implements Function0 {
    public final String showEntrance;
    public final String oldPrice;
    public final String newPrice;
    public final int subscribeMonth;
    public final String renewalTime;
    public final Uri uri;
    public final Context context;
    public final String secUid;
    public final String anchorId;
    public final String extraText;
    public final String roomIdText;
    public final Room room;
    public final String subscribeType;
    public final String extraParam;
    public final String extraParam2;
    public final SubscribePriceChangeHandler handler;
    public final _01Dh<Fragment> fragmentRef;

    /**
     * Holds everything invoke needs: event fields, the launch URI, context for resolving the
     * fragment manager and activity, page identifiers, the handler supplying the status service,
     * and the fragment reference for the observer.
     */
    public PriceSheetAgreeAction(String showEntrance, String oldPrice, String newPrice, int subscribeMonth, String renewalTime, Uri uri, Context context, String secUid, String anchorId, String extraText, String roomIdText, Room room, String subscribeType, String extraParam, String extraParam2, SubscribePriceChangeHandler handler, _01Dh<Fragment> fragmentRef) {
        super(0);
        this.showEntrance = showEntrance;
        this.oldPrice = oldPrice;
        this.newPrice = newPrice;
        this.subscribeMonth = subscribeMonth;
        this.renewalTime = renewalTime;
        this.uri = uri;
        this.context = context;
        this.secUid = secUid;
        this.anchorId = anchorId;
        this.extraText = extraText;
        this.roomIdText = roomIdText;
        this.room = room;
        this.subscribeType = subscribeType;
        this.extraParam = extraParam;
        this.extraParam2 = extraParam2;
        this.handler = handler;
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Object invoke() {
        EventBuilder2 createEvent = EventFactory.createEvent("livesdk_subscription_change_price_sheet_agree");
        createEvent.setChannelGlobals();
        createEvent.putValue(this.showEntrance, "show_entrance");
        createEvent.putValue("notify_and_consent", "show_type");
        createEvent.putValue(this.oldPrice, "old_price");
        createEvent.putValue(this.newPrice, "new_price");
        createEvent.putValue(this.subscribeMonth, "subscribe_month");
        createEvent.putValue("auto_sub", "subscribe_type");
        createEvent.putValue(this.renewalTime, "renewal_time");
        createEvent.send();
        // An insertion-ordered map keeps the parameters in the URI's order when they are passed to
        // the page.
        HashMap<String, String> params = new LinkedHashMap<>();
        for (String name : UriProtector.getQueryParameterNames(this.uri)) {
            String value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(this.uri, name);
            // A parameter with no value is stored as an empty string rather than null.
            if (value == null) {
                value = "";
            }
            params.put(name, value);
        }
        // log_param holds JSON whose entries are merged after the raw parameters, so its keys
        // overwrite same-named query keys. For example, ?a=1&log_param={"a":"2"} ends with a="2",
        // and the raw log_param string is also kept.
        String logParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(this.uri, "log_param");
        if (logParam != null) {
            params.putAll(ViewUtils.parseJsonToMap(logParam));
        }
        FragmentManager fragmentManager = ActivityUtils4.getFragmentManager(this.context, false);
        // Without a fragment manager no page opens, but the status observer below is still
        // registered.
        if (fragmentManager != null) {
            // The subscribe service is prepared only when the page will actually be opened.
            ServiceLocator12.getService(ISubscribeService.class).preparePackagePage();
            // Room id falls back from roomIdText, to the Room's numeric id as text, to "0". For
            // example, a null roomIdText with room id 42 gives "42". A null extraText becomes an
            // empty string.
            PackageDetail packageDetail = new PackageDetail(this.secUid, null, this.anchorId, true, 0, "normal_sub", "", "app_start", null, null, null, Boolean.FALSE, "", this.extraText != null ? this.extraText : "", "vertical", "main_page", this.roomIdText == null ? this.room != null ? Long.valueOf(this.room.getId()).toString() : "0" : this.roomIdText, true, "", true, null, 0, this.subscribeType, this.extraParam, null, null, this.extraParam2, null, true, 0, null, 0L, 0L, false, -351271166, 3);
            SubPackageLauncher.openPackage(fragmentManager, packageDetail, params);
        }
        // The status service comes from the handler's subscriptionStatusService via getValue().
        // Its stream is observed with the activity as owner, and a new DismissSheetBinder receives
        // fragmentRef.
        HostActivity resolveActivity = ResultListener8.resolveActivity(this.context);
        if (resolveActivity != null) {
            ((ISubscriptionStatusService) this.handler.subscriptionStatusService.getValue()).observeSubscribeStatus(resolveActivity, this.context).observe(resolveActivity, new DismissSheetBinder(this.fragmentRef));
        }
        // Returns Unit because the result is never used; only the side effects matter.
        return Unit.INSTANCE;
    }
}
