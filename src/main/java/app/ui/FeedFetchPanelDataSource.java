/*
 * Reads the feed list from the fetch ability's presenter model, not from the panel ability that
 * the parent class uses. It returns null when the presenter is not a FeedFetchPresenter or has no
 * model. Otherwise it returns the model's items cast to a list of Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.presenter.IFeedFetchDataAbility;

import java.util.List;

public final class FeedFetchPanelDataSource extends FeedPanelDataSource {

    /**
     * These fields are set to the same arguments as the parent's fields of the same names, which
     * they hide.
     */
    public final IFeedPanelPlatformAbility panelAbility;
    public final IFeedFetchDataAbility fetchAbility;

    public FeedFetchPanelDataSource(IFeedPanelPlatformAbility panelAbility, IFeedFetchDataAbility fetchAbility) {
        super(panelAbility, fetchAbility);
        this.panelAbility = panelAbility;
        this.fetchAbility = fetchAbility;
    }

    /** 从拉取 presenter 的 model 中取当前列表 */
    @Override
    public final List<Aweme> getAwemeList() {
        BasePresenter rawPresenter = fetchAbility.getPresenter();
        if (!(rawPresenter instanceof FeedFetchPresenter)) {
            return null;
        }
        // If the presenter holds another model type, this cast throws ClassCastException. The list
        // cast is unchecked, so wrong element types show up only when the items are read.
        BaseListModel model = (BaseListModel) rawPresenter.model;
        return model != null ? (List<Aweme>) model.getItems() : null;
    }
}
