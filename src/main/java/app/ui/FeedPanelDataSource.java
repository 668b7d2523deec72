/*
 * Wraps a panel platform ability and a fetch data ability. By default it gets the current feed
 * list by delegating to the panel ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.presenter.IFeedFetchDataAbility;

import java.util.List;

public class FeedPanelDataSource {

    public final IFeedPanelPlatformAbility panelAbility;
    /**
     * fetchAbility is only stored in this class; getAwemeList here does not use it.
     */
    public final IFeedFetchDataAbility fetchAbility;

    public FeedPanelDataSource(IFeedPanelPlatformAbility panelAbility, IFeedFetchDataAbility fetchAbility) {
        this.panelAbility = panelAbility;
        this.fetchAbility = fetchAbility;
    }

    /** 获取当前数据面板的feed列表 */
    public List<Aweme> getAwemeList() {
        // The result is whatever the panel ability returns, including null, with no copy made
        // here.
        return panelAbility.getAwemeList();
    }
}
