package com.ss.android.ugc.aweme.feed.model;

import androidx.fragment.app.Fragment;

/**
 * What a feed item's view is bound with: the video (aweme), the event type of the page that shows
 * it (its log name), the fragment that holds it, and whether the page is the user's own profile.
 */
public class VideoItemParams {
    public Aweme aweme;
    public String mEventType;
    public Fragment fragment;
    public boolean isMyProfile;
    public int currentPosition;

    public Aweme getAweme() {
        return aweme;
    }

    public void setAweme(Aweme aweme) {
        this.aweme = aweme;
    }
}
