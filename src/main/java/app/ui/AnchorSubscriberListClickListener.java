/*
 * Handles a click by opening the anchor subscriber list page, whose address comes from a live
 * setting, with the community fragment's tracking parameters. It then closes that fragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSubscriptionAnchorUrlSetting;

import java.util.Map;

public final class AnchorSubscriberListClickListener implements View.OnClickListener {
    public final SubscriptionCommunityFragment fragment;

    @Override
    public final void onClick(View v) {
        SchemeOpener opener = SchemeOpener.INSTANCE;
        Context context = this.fragment.getContext();
        String anchorSubscriberList = LiveSubscriptionAnchorUrlSetting.anchorSubscriberList();
        // The map from buildTrackingParams(null) is passed on as it is, with no extra fields
        // added.
        Map<String, String> buildTrackingParams = this.fragment.buildTrackingParams(null);
        opener.getClass();
        SchemeOpener.openScheme(context, anchorSubscriberList, buildTrackingParams);
        // Dismissal comes last, after the fragment's context has already been read for the scheme
        // call.
        this.fragment.dismiss();
    }

    public AnchorSubscriberListClickListener(SubscriptionCommunityFragment fragment) {
        this.fragment = fragment;
    }
}
