/*
 * Contract for a presenter that exposes a flow of banner item models as feed state. It has
 * initialize, resume and destroy calls, accepts awemes and topic ids, and logs card actions and
 * page events.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public interface AwemeListPresenter3 {
    AwemeListPresenterCompanion INSTANCE = AwemeListPresenterCompanion.INSTANCE;

    FlowSource3<SearchCSIBannerItemModel> getFeedState();

    void initialize();

    void destroy();

    void resume();

    void setAwemes(List<? extends Aweme> list);

    void updateTopicId(String str);

    void logEvent(SearchCSIBannerItemModel item, CardAction2 cardAction, Map<String, ? extends Object> map);

    void onPageEvent(DraftEvent draftEvent);
}
