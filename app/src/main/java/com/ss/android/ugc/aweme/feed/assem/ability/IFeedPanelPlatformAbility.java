package com.ss.android.ugc.aweme.feed.assem.ability;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * What a feed panel offers the parts on it: the video that it shows now and whether the panel is
 * on screen. Its other members come with the files that call them.
 */
public interface IFeedPanelPlatformAbility {
    Aweme getCurrentAweme();

    boolean isPanelShowing();
}
