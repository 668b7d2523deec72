/*
 * Handles an action on a privilege detail fragment. When the page's params exist, are not
 * forbidden, no submit is running and detail data is loaded, it opens the PGC package list URL
 * through the action handler service, closes the fragment and logs a click event. When the page is
 * forbidden it shows a toast instead, and other states do nothing.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeItemDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PrivilegeActionConsumer<T> implements ValueAcceptor {
    public final AbsPrivilegeItemDetailFragment fragment;

    public PrivilegeActionConsumer(AbsPrivilegeItemDetailFragment absPrivilegeItemDetailFragment) {
        this.fragment = absPrivilegeItemDetailFragment;
    }

    @Override
    public final void accept(Object obj) {
        String str = "";
        boolean forbidden = true;
        PrivilegeItemState state = this.fragment.getParams();
        // Null params fall through to the toast check below, where they count as not forbidden, so
        // nothing is shown.
        if (state != null && !state.isForbidden) {
            AbsPrivilegeItemDetailFragment fragment = this.fragment;
            // While a submit is in progress this whole block is skipped; with non-forbidden params
            // the toast check then also does nothing.
            if (!fragment.isSubmitting) {
                // Without loaded detail data the action is dropped silently.
                if (fragment.privilegeDetail != null) {
                    PrivilegeItemState params = fragment.getParams();
                    String str2 = params == null ? null : params.title;
                    if (str2 == null) {
                        str2 = str;
                    }
                    // LinkedHashMap keeps insertion order, so show_entrance is added before
                    // package_id; missing values become empty strings.
                    HashMap hashMap = new LinkedHashMap<>();
                    PrivilegeItemState params2 = this.fragment.getParams();
                    String str3 = params2 == null ? null : params2.showEntrance;
                    if (str3 == null) {
                        str3 = str;
                    }
                    hashMap.put("show_entrance", str3);
                    PrivilegeItemState params3 = this.fragment.getParams();
                    String str4 = params3 == null ? null : params3.packageId;
                    if (str4 == null) {
                        str4 = str;
                    }
                    hashMap.put("package_id", str4);
                    String buildPgcSubPackageListUrl = SubscribeUrlBuilder.buildPgcSubPackageListUrl(str2, hashMap);
                    IActionHandlerService actionHandlerService = ServiceLocator26.getService(IActionHandlerService.class);
                    Context context = this.fragment.getContext();
                    actionHandlerService.handle(context, buildPgcSubPackageListUrl);
                    // The fragment is closed only after the URL has been handed to the action
                    // handler.
                    this.fragment.close(1);
                    AbsPrivilegeItemDetailFragment fragment2 = this.fragment;
                    String pageType = fragment2.getPageType();
                    PrivilegeItemState params4 = fragment2.getParams();
                    if (params4 != null) {
                        String str5 = params4.showEntrance;
                        if (str5 != null) {
                            str = str5;
                        }
                    }
                    EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_subscription_privilege_sub_page_click");
                    // putValue takes the value first and the key second.
                    eventLogBuilder.putValue(pageType, "page_type");
                    eventLogBuilder.putValue(str, "show_entrance");
                    eventLogBuilder.setChannelGlobals();
                    eventLogBuilder.send();
                    return;
                }
                return;
            }
        }
        PrivilegeItemState params5 = this.fragment.getParams();
        // Example: params with isForbidden true keep forbidden true and show the toast, while null
        // params clear it.
        if (params5 == null || !params5.isForbidden) {
            forbidden = false;
        }
        if (forbidden) {
            ToastUtils.show(R.string.t8m);
        }
    }
}
