package com.ss.android.ugc.aweme.awemeservice.api;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The app's cache of videos by id, found through ServiceManager: videos are put, found, updated
 * and removed, and single counts of a video are set by its id. AwemeServiceProxy forwards each.
 */
public interface IAwemeService {
    void updateLongValue(long l, String str);

    Aweme updateAwemeIntValue(int i, String str);

    void setLongValue(long l, String str);

    Aweme putAweme(Aweme aweme);

    Aweme getRawAweme(String str);

    void setIntValue(int i, String str);

    Aweme findAweme(String str);

    Aweme getCachedAweme(String str);

    void applyIntValue(int i, String str);

    void resetState();

    Aweme lookupAweme(String str);

    void storeAweme(long l, Aweme aweme);

    void removeAweme(String str);

    Aweme putAwemeAt(int i, Aweme aweme);

    Aweme updateAweme(Aweme aweme);

    Aweme getAwemeById(String awemeId);

    void clearCache();
}
