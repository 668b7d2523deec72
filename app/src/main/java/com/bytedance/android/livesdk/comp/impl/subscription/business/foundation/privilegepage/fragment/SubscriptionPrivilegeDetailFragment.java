package com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment;


import webcast.api.sub.GetSubPrivilegeDetailResponse;

/**
 * The page with the details of a subscription's privileges: the detail data that it shows and the
 * flags that its observers set.
 */
public class SubscriptionPrivilegeDetailFragment extends AbsPrivilegeDetailBaseFragment {
    public GetSubPrivilegeDetailResponse.Data data;
    public boolean isPagerSwiped;
    public boolean bottomTipView;
    public boolean isPreloaded;
}
