/*
 * Predicate that decides whether a single raw ad record is accepted.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public interface AdFilter {
    boolean accept(AwemeRawAd awemeRawAd);
}
