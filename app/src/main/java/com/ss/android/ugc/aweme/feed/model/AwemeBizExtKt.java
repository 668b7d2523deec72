package com.ss.android.ugc.aweme.feed.model;

import java.util.HashMap;

/** Readers of a post's business fields (search extras, its sub-post, the kinds of fake post). */
public final class AwemeBizExtKt {
    private AwemeBizExtKt() {
    }

    /** The search extras that came with the post, or null. */
    public static HashMap<String, String> getSearchExtraParams(Aweme aweme) {
        return aweme.getSearchExtraParams();
    }

    /** The post that this post carries inside it (a survey's video), or null. */
    public static Aweme getSubAweme(Aweme aweme) {
        return aweme.getSubAweme();
    }

    /** Whether this post is itself carried inside another. */
    public static boolean isSubAweme(Aweme aweme) {
        return aweme.getIsSubAweme();
    }

    /** Whether this post is a placeholder that the feed put in for a referral. */
    public static boolean isReferralFakeAweme(Aweme aweme) {
        return aweme.getIsReferralFakeAweme();
    }

    /** Whether this post is the user's own, made on the device and not yet published. */
    public static boolean isLocalUnpublishedAweme(Aweme aweme) {
        return aweme.getIsLocalUnpublishedAweme();
    }
}
