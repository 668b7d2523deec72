/*
 * Holds one AwemeRawAd in a final field, alongside a VIEW_TYPE constant of 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class RawAdHolder {
    public static final int VIEW_TYPE = 0;
    public final AwemeRawAd rawAd;

    public RawAdHolder(AwemeRawAd rawAd) {
        this.rawAd = rawAd;
    }
}
