/*
 * Two separate yes-or-no checks on an Aweme, one for eligibility and one for visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeFilter6 {
    boolean isEligible(Aweme aweme);

    boolean isVisible(Aweme aweme);
}
