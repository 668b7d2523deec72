/*
 * Adapts a banner repository to the feed presenter contract. Most calls pass straight through to
 * the wrapped presenter, while the two feed-side callbacks first translate their own enums into
 * the presenter's enums. setListener maps each BannerEvent to the matching DraftEvent and forwards
 * it as a page event. bindItem maps each BannerAction2 to the matching CardAction2, wraps an
 * optional item id in a one-entry map and logs the action. Construction launches an init coroutine
 * in the fragment's lifecycle scope, so that work is cancelled together with that scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class AwemeListPresenterDelegate implements FeedPresenter, AwemeListPresenter3 {
    /**
     * Holds the fragment given to the constructor as this delegate's lifecycle owner.
     */
    public final LifecycleOwner lifecycleOwner;

    /**
     * Every presenter call in this class ends here; the repository passed to the constructor is
     * the implementation that does the work.
     */
    public final AwemeListPresenter3 presenter;

    @Override
    public final FlowSource3<SearchCSIBannerItemModel> getFeedState() {
        return this.presenter.getFeedState();
    }

    @Override
    public final void resume() {
        this.presenter.resume();
    }

    @Override
    public final void destroy() {
        this.presenter.destroy();
    }

    @Override
    public final void setAwemes(List<? extends Aweme> list) {
        this.presenter.setAwemes(list);
    }

    @Override
    public final void updateTopicId(String str) {
        this.presenter.updateTopicId(str);
    }

    @Override
    public final void setListener(BannerEvent event) {
        DraftEvent draftEvent;
        // Each event maps to a DraftEvent of the same meaning; for example, INIT becomes PAGE_INIT
        // and PULL_TO_REFRESH stays PULL_TO_REFRESH. An unlisted constant throws instead of being
        // dropped silently, so a new BannerEvent must be added here.
        switch (event) {
            case INIT:
                draftEvent = DraftEvent.PAGE_INIT;
                break;
            case PULL_TO_REFRESH:
                draftEvent = DraftEvent.PULL_TO_REFRESH;
                break;
            case VISIBILITY_CHANGE:
                draftEvent = DraftEvent.VISIBILITY_CHANGE;
                break;
            case CLICK_PUBLISH:
                draftEvent = DraftEvent.CLICK_PUBLISH;
                break;
            case DRAFT_SAVED:
                draftEvent = DraftEvent.DRAFT_SAVED;
                break;
            case DRAFT_DELETED:
                draftEvent = DraftEvent.DRAFT_DELETED;
                break;
            case DELETE_POST:
                draftEvent = DraftEvent.DELETE_POST;
                break;
            default:
                throw new NoWhenBranchException();
        }
        this.presenter.onPageEvent(draftEvent);
    }

    public AwemeListPresenterDelegate(AwemeListFragmentImpl awemeListFragmentImpl, SearchCSIProfileBannerRepoV3 searchCSIProfileBannerRepoV3) {
        this.lifecycleOwner = awemeListFragmentImpl;
        this.presenter = searchCSIProfileBannerRepoV3;
        // The launch uses the fragment's lifecycle scope and passes this delegate to the
        // coroutine. The coroutine starts as soon as the delegate is built and stops when the
        // scope is cancelled.
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(awemeListFragmentImpl), null, null, new ProfileBannerInitCoroutine(this, null), 3);
    }

    @Override
    public final void bindItem(SearchCSIBannerItemModel item, BannerAction2 action, String str) {
        CardAction2 cardAction;
        Map map;
        // This uses the same one-to-one mapping as setListener, but for card actions; for example,
        // DISLIKE becomes CardAction2.DISLIKE. A new BannerAction2 constant throws until a case is
        // added here.
        switch (action) {
            case SHOW:
                cardAction = CardAction2.SHOW;
                break;
            case CLICK:
                cardAction = CardAction2.CLICK;
                break;
            case CLOSE:
                cardAction = CardAction2.CLOSE;
                break;
            case PUBLISH:
                cardAction = CardAction2.PUBLISH;
                break;
            case FLAG:
                cardAction = CardAction2.FLAG;
                break;
            case DISLIKE:
                cardAction = CardAction2.DISLIKE;
                break;
            default:
                throw new NoWhenBranchException();
        }
        // A non-null id becomes a single entry under the key itemId, so "42" gives {itemId=42}. A
        // null id sends a null map, not an empty one.
        if (str != null) {
            map = MapFactory.mapOf(new Pair<>("itemId", str));
        } else {
            map = null;
        }
        this.presenter.logEvent(item, cardAction, map);
    }

    @Override
    public final void logEvent(SearchCSIBannerItemModel item, CardAction2 cardAction, Map<String, ? extends Object> map) {
        this.presenter.logEvent(item, cardAction, map);
    }

    @Override
    public final void onPageEvent(DraftEvent draftEvent) {
        this.presenter.onPageEvent(draftEvent);
    }

    @Override
    public final void initialize() {
        this.presenter.initialize();
    }
}
