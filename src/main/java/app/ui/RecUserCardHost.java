package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.relation.feed.TTRecUserBigCardViewHolder;

import java.util.List;

/**
 * Interface for the host that manages a recommendation card overlay.
 */
public interface RecUserCardHost {

    /** Whether the card overlay is enabled for this host */
    boolean isEnabled();

    /** Whether a card can be shown for the given aweme */
    boolean canShowCard(Aweme aweme);

    /** Handles a card action for the given aweme */
    void onCardAction(Aweme aweme, String action);

    /** Create the view holder for this host */
    TTRecUserBigCardViewHolder createHolder(FeedCellBinder binder);

    /** Whether card is displayed / visible */
    boolean isDisplayed();

    /** Create the card view */
    View createCardView(Context context);

    /** Refresh cards */
    void refreshCards();

    /** Get session state for the host */
    CardSession getCardSession(HostActivity activity, String homepageSkipLog);

    /** Get card state for the host */
    CardState getCardState(HostActivity activity, String homepageSkipLog);

    /** Filter card list for the host */
    List filterCards(List cardKeys, CardInsertResultSource source);
}
