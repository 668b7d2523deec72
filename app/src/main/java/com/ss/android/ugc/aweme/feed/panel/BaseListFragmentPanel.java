package com.ss.android.ugc.aweme.feed.panel;

/** The base of a feed list page's panel; while backPressIntercepted holds, it keeps a back press. */
public class BaseListFragmentPanel {
    public boolean backPressIntercepted;
}
