package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Static holder for an ad data model.
 */
public final class AdDataHolder {

    /**
     * Shared mutable static; every reader sees the last value assigned, or null.
     */
    public static AwemeRawAd ad;
}
