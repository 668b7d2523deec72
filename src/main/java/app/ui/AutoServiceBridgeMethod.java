/*
 * Handles a bridge call that opens an auto disclaimer: it reads the incoming parameters, packs
 * their text and URLs into an AutoData, then searches the activity stack for the nearest page that
 * shows an Aweme. If an Aweme is found and the topmost host resolves to an activity, that
 * activity, the Aweme and a new AutoDisclaimerParams2 go to the auto service. If no Aweme is
 * found, the top activity is missing or the service instance is null, the call returns without
 * further effect.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.api.auto.IAutoService;
import com.ss.android.ugc.aweme.commercialize.api.auto.IAutoServiceImpl;
import com.ss.android.ugc.aweme.commercialize.model.AutoData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;

public final class AutoServiceBridgeMethod extends AnoleOpenAutoDisclaimerMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        // The cast needs the bridge to deliver AutoDisclaimerParams; any other model type throws
        // ClassCastException.
        AutoDisclaimerParams autoDisclaimerParams = (AutoDisclaimerParams) xBaseParamModel;
        AutoData autoData = new AutoData(autoDisclaimerParams.getText(), null, autoDisclaimerParams.getImageUrl(), autoDisclaimerParams.getWebUrl(), autoDisclaimerParams.getOpenUrl());
        ScenePageHost[] hosts = ActivityStack2.getActivityHosts();
        int length = hosts.length;
        Aweme aweme = null;
        // Walks the stack from the top down to the first page that shows an Aweme
        for (int i = length - 1; -1 < i; i--) {
            Activity activity = hosts[i].getActivity();
            if (activity != null) {
                // A host whose activity resolves to no HostActivity is skipped, and the search
                // moves down the stack.
                HostActivity hostActivity = TuxDialogHelper.findHostActivity(activity);
                if (hostActivity != null) {
                    aweme = CurrentAwemeUtils.getAwemeOf(hostActivity);
                    if (aweme != null) {
                        break;
                    }
                }
            }
        }
        if (aweme != null) {
            // This runs only after the loop found an Aweme, so hosts is non-empty; the context
            // comes from the topmost host, which need not be the host that showed the Aweme.
            Activity topActivity = ArrayUtils.last(hosts).getActivity();
            if (topActivity != null) {
                Activity findActivity = TuxDialogHelper.findActivity(topActivity);
                if (findActivity != null) {
                    // The Pair is built and unpacked at once; it only moves the activity and the
                    // Aweme into typed locals.
                    Pair pair = new Pair(findActivity, aweme);
                    Context context = (Context) pair.getFirst();
                    Aweme aweme2 = (Aweme) pair.getSecond();
                    // getDisclaimerType() is unboxed with intValue(), so a null disclaimer type
                    // throws NullPointerException here.
                    AutoDisclaimerParams2 autoDisclaimerParams2 = new AutoDisclaimerParams2(autoDisclaimerParams.getPid(), autoDisclaimerParams.getDisclaimerType().intValue(), autoData, 2);
                    IAutoService autoService = IAutoServiceImpl.getInstance();
                    if (autoService != null) {
                        autoService.runAutoService(context, aweme2, autoDisclaimerParams2);
                    }
                }
            }
        }
    }
}
