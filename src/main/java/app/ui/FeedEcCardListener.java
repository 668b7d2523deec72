/*
 * Declares the callbacks an observer of a FeedEcCardData card receives: attach with the fragment
 * and container, a change flagged as new or not, click, show, hide, and an integer progress value.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedEcCardListener {
    void onCardAttach(Fragment fragment, Aweme ecAweme, FeedEcCardData cardData, CardContainer2 container);

    void onCardChanged(Aweme ecAweme, FeedEcCardData cardData, boolean isNewCard);

    void onCardClick(Aweme ecAweme, FeedEcCardData cardData);

    void onCardHide(Aweme ecAweme, FeedEcCardData cardData);

    void onCardProgress(Aweme ecAweme, FeedEcCardData cardData, int pctFromEnd);

    void onCardShow(Aweme ecAweme, FeedEcCardData cardData);
}
