/*
 * Callbacks for a purchase click on a series, and for a change in whether the purchase UI is
 * shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentMiniDramaInfo;

public interface PaidContentPurchaseListener {

    void onPurchaseClicked(String str, Aweme awe, PaidContentMiniDramaInfo dramaInfo);

    void onPurchaseStateChanged(long seriesId, int isShow);
}
