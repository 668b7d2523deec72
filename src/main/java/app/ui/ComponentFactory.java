/*
 * Maps an integer kind to one of eighteen DetailListPresenter constructions, so a single class can
 * act as many factories. createLoadStateAdapter switches on kind and forwards all three inputs to
 * a static helper, and each helper uses only what its presenter needs. Most wrap the list model;
 * one uses the feed parameter, one combines the list model with the feed parameter's uid, one
 * casts the view model, and two take no input. Three helpers check the list model's runtime type
 * and return null on a mismatch, and an unknown kind also yields null.
 */
package app.ui;

import com.bytedance.jedi.arch.JediViewModel;
import com.ss.android.ugc.aweme.feed.model.FriendVideoMoreOperator;
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel;

public class ComponentFactory implements LoadStateAdapterFactory {
    // Selects which of the grouped factories runs.
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The factory argument passed to each helper is this instance, and no helper reads it.
     */
    @Override
    public final DetailListPresenter createLoadStateAdapter(FeedParam2 feedParam, BaseListModel<?, ?> listModel,
            JediViewModel<?> viewModel2) {
        switch (this.kind) {
            case 0:
                return createAimeStylePagerAdapter(this, feedParam, listModel, viewModel2);
            case 1:
                return createSimpleListPresenter(this, feedParam, listModel, viewModel2);
            case 2:
                return createFeedListPresenter(this, feedParam, listModel, viewModel2);
            case 3:
                return createFriendVideoMoreOperator(this, feedParam, listModel, viewModel2);
            case 4:
                return createLatestAwemeListSource(this, feedParam, listModel, viewModel2);
            case 5:
                return createWithUid(this, feedParam, listModel, viewModel2);
            case 6:
                return createFeedPagedAdapter(this, feedParam, listModel, viewModel2);
            case 7:
                return createMusicPagerAdapter(this, feedParam, listModel, viewModel2);
            case 8:
                return createPagedListPresenter(this, feedParam, listModel, viewModel2);
            case 9:
                return createCollectionDetailPanel(this, feedParam, listModel, viewModel2);
            case 10:
                return createAwemeListModelAdapter(this, feedParam, listModel, viewModel2);
            case 11:
                return createDetailFeedPresenter(this, feedParam, listModel, viewModel2);
            case 12:
                return createAwemeSingleListAdapter(this, feedParam, listModel, viewModel2);
            case 13:
                return createTemplatePagerAdapter(this, feedParam, listModel, viewModel2);
            case 14:
                return createVoicePagerAdapter(this, feedParam, listModel, viewModel2);
            case 15:
                return createVoiceConversionPagerAdapter(this, feedParam, listModel, viewModel2);
            case 16:
                return createEffectProfileList(this, feedParam, listModel, viewModel2);
            case 17:
                return createCommentListPresenter(this, feedParam, listModel, viewModel2);
            default:
                return null;
        }
    }

    /**
     * Passes the list model through without a type check; the other helpers that take listModel
     * directly follow the same pattern.
     */
    public static final DetailListPresenter createAimeStylePagerAdapter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new AimeStylePagerAdapter(listModel);
    }

    public static final DetailListPresenter createSimpleListPresenter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new SimpleListPresenter(listModel);
    }

    /**
     * Returns null unless listModel is an EnhancedVideoDetailFeedListModel, so any other list
     * model subtype yields no presenter.
     */
    public static final DetailListPresenter createAwemeListModelAdapter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return listModel instanceof EnhancedVideoDetailFeedListModel ? new AwemeListModelAdapter((EnhancedVideoDetailFeedListModel) listModel) : null;
    }

    /**
     * Ignores all three inputs and builds the presenter with no arguments.
     */
    public static final DetailListPresenter createDetailFeedPresenter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new DetailFeedPresenter();
    }

    /**
     * Returns null unless the list model is an AwemeListWrapper.
     */
    public static final DetailListPresenter createAwemeSingleListAdapter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return listModel instanceof AwemeListWrapper ? new AwemeSingleListAdapter((AwemeListWrapper) listModel) : null;
    }

    public static final DetailListPresenter createTemplatePagerAdapter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new TemplatePagerAdapter(listModel);
    }

    public static final DetailListPresenter createVoicePagerAdapter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new VoicePagerAdapter(listModel);
    }

    public static final DetailListPresenter createVoiceConversionPagerAdapter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new VoiceConversionPagerAdapter(listModel);
    }

    /**
     * Casts the view model without a check, so any JediViewModel other than
     * EffectProfileListViewModel throws ClassCastException; a null view model passes the cast and
     * reaches the constructor as null.
     */
    public static final DetailListPresenter createEffectProfileList(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new EffectProfileListPresenter((EffectProfileListViewModel) viewModel2);
    }

    public static final DetailListPresenter createCommentListPresenter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new CommentListPresenter(listModel);
    }

    public static final DetailListPresenter createFeedListPresenter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new FeedListPresenter(listModel);
    }

    public static final DetailListPresenter createFriendVideoMoreOperator(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new FriendVideoMoreOperator(listModel);
    }

    /**
     * The only helper built from the feed parameter alone; the list model is ignored.
     */
    public static final DetailListPresenter createLatestAwemeListSource(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new LatestAwemeListSource(feedParam);
    }

    /**
     * Reads the uid from feedParam, so kind 5 throws NullPointerException if feedParam is null.
     */
    public static final DetailListPresenter createWithUid(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new UserListPresenter(listModel, feedParam.getUid());
    }

    public static final DetailListPresenter createFeedPagedAdapter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new FeedPagedAdapter(listModel);
    }

    public static final DetailListPresenter createMusicPagerAdapter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new MusicPagerAdapter(listModel);
    }

    /**
     * Returns null unless listModel is a PagedListModel.
     */
    public static final DetailListPresenter createPagedListPresenter(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return listModel instanceof PagedListModel ? new PagedListPresenter((PagedListModel) listModel) : null;
    }

    /**
     * Like kind 11, it takes no input.
     */
    public static final DetailListPresenter createCollectionDetailPanel(ComponentFactory factory, FeedParam2 feedParam, BaseListModel listModel, JediViewModel viewModel2) {
        return new CollectionDetailPanel();
    }
}
