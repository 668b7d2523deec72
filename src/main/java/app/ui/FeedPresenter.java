/*
 * Presenter contract: bind a banner item, expose banner state as a flow, accept a listener, item
 * list and uid, then destroy.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FeedPresenter {

    void bindItem(SearchCSIBannerItemModel item, BannerAction2 action, String pageType);

    FlowSource3<SearchCSIBannerItemModel> getFeedState();

    void setListener(BannerEvent listener);

    void setAwemeList(List<? extends Aweme> aweList);

    void updateUid(String uid);
    void destroy();
}
