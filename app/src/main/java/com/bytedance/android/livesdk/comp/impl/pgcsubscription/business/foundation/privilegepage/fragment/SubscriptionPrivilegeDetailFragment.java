package com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment;

import android.widget.TextView;


import com.bytedance.android.live.design.view.icon.LiveIconView;

import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

/**
 * The page with the details of a creator subscription's privileges: the detail data that it
 * shows, its pinned tip, the flags that its observers set, and what it does when dismissed.
 */
public class SubscriptionPrivilegeDetailFragment extends AbsPrivilegeDetailBaseFragment {
    public PGCGetSubPrivilegeDetailResponse.Data data;
    public TextView pinTipText;
    public LiveIconView pinIcon;
    public Function0 onDismiss;
    public boolean isTabSwitched;
    public boolean isPagerSwiped;
    public boolean hasSkuCache;
}
