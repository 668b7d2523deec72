/*
 * Handles a subscribe action on the detail page. When page arguments exist, the user is not
 * subscribed, the fragment is not loading and detail data is present, it opens the package list
 * URL built from the subscribe URL plus show_entrance and package_id, closes the fragment and logs
 * a click event. When the user is already subscribed it shows a toast instead; every other case
 * does nothing.
 */
package app.ui;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeItemDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PrivilegeSubscribeConsumer<T> implements ValueAcceptor {
    public final AbsPrivilegeItemDetailFragment fragment;

    public PrivilegeSubscribeConsumer(AbsPrivilegeItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        PrivilegeDetailInfo pageArgs = this.fragment.getPageArgs();
        // The accepted value is not read; only fragment state decides the outcome.
        if (pageArgs != null && (!pageArgs.isSubscribed) && (!this.fragment.isLoading)) {
            // Without loaded detail data the action is silently dropped, even for an unsubscribed
            // user.
            if (this.fragment.privilegeDetailData != null) {
                PrivilegeDetailInfo pageArgs2 = this.fragment.getPageArgs();
                String subscribeUrl;
                // Page arguments are re-read before each field, and each missing value falls back
                // to an empty string, so the URL builder never receives null.
                if (pageArgs2 == null || (subscribeUrl = pageArgs2.subscribeUrl) == null) {
                    subscribeUrl = "";
                }
                // A LinkedHashMap keeps insertion order, so show_entrance precedes package_id
                // whenever the map is iterated.
                HashMap hashMap = new LinkedHashMap();
                PrivilegeDetailInfo pageArgs3 = this.fragment.getPageArgs();
                String showEntrance;
                if (pageArgs3 == null || (showEntrance = pageArgs3.showEntrance) == null) {
                    showEntrance = "";
                }
                PrivilegeDetailInfo pageArgs4 = this.fragment.getPageArgs();
                String packageId;
                if (pageArgs4 == null || (packageId = pageArgs4.packageId) == null) {
                    packageId = "";
                }
                hashMap.put("show_entrance", showEntrance);
                hashMap.put("package_id", packageId);
                ServiceLocator.getService(IActionHandlerService.class).handle(this.fragment.getContext(), SubscribeUrlBuilder.buildPgcSubPackageListUrl(subscribeUrl, hashMap));
                // The fragment is closed after the URL is handed off and before the event is
                // logged.
                this.fragment.close(1);
                AbsPrivilegeItemDetailFragment absPrivilegeItemDetailFragment = this.fragment;
                String pageType = absPrivilegeItemDetailFragment.getPageType();
                PrivilegeDetailInfo pageArgs5 = this.fragment.getPageArgs();
                String showEntrance2 = "";
                // showEntrance2 stays empty when arguments are missing or the field is null.
                if (pageArgs5 != null && (showEntrance2 = pageArgs5.showEntrance) == null) {
                    showEntrance2 = "";
                }
                LiveEvent event = LiveEventLogger.event("livesdk_subscription_privilege_sub_page_click");
                // The value is passed first and the parameter name second.
                event.addParam(pageType, "page_type");
                event.addParam(showEntrance2, "show_entrance");
                event.prepare();
                event.send();
            }
        } else {
            PrivilegeDetailInfo pageArgs6 = this.fragment.getPageArgs();
            // A loading fragment with an unsubscribed user also lands here but gets no toast.
            if (pageArgs6 != null && pageArgs6.isSubscribed) {
                ToastUtils.show(R.string.t8m);
            }
        }
    }
}
