package com.ss.android.ugc.feed.platform.panel.viewpager;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** The feed pager's ability, looked up by type: the video on the page that shows now. */
public interface IViewPagerComponentAbility {
    Aweme getCurrentAweme();
}
