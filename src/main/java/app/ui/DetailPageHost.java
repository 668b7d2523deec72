/*
 * Lists what a detail-page host must offer: its session, current Aweme and position, fragment,
 * ability object and view validity, plus calls to refresh the player, scroll, select an index and
 * end a swipe.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.platform.IDetailPageAbility;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface DetailPageHost {
    DetailSession getSession();

    Aweme getAweme();

    int getPosition();

    DetailPageFragment getDetailFragment();

    IDetailPageAbility getAbility();

    boolean isViewValid();

    void refreshPlayer();

    boolean isDetailShown();

    void scrollToPosition(int position);

    void setSelectedIndex(int position, boolean isEnterDetailPage);

    void onSwipeEnd();
}
