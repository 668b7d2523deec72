/*
 * Stands in for several LoadStateAdapterFactory implementations by picking one of five presenter
 * builders with an integer kind fixed at construction. createLoadStateAdapter switches on kind and
 * forwards its arguments to a static builder. The builders ignore the factory and view model
 * arguments. Only the two fetch builders read getUid and getAid from the feed parameter.
 */
package app.ui;

import com.bytedance.jedi.arch.JediViewModel;

public class ChallengeActionFactory implements LoadStateAdapterFactory {
    /**
     * Selects the builder: 0 is the discovery challenge tag, 1 the challenge tag, 2 the no-op, and
     * 3 and 4 the feed manager with its flag true or false; any other value makes
     * createLoadStateAdapter return null.
     */
    public final int kind;

    public ChallengeActionFactory(int kind) {
        this.kind = kind;
    }

    public static final DetailListPresenter createDiscoveryChallengeAction(ChallengeActionFactory factory, FeedParam2 param, BaseListModel listModel, JediViewModel model) {
        return new ChallengeTagAction(listModel, "from_discovery_challenge");
    }

    public static final DetailListPresenter createChallengeAction(ChallengeActionFactory factory, FeedParam2 param, BaseListModel listModel, JediViewModel model) {
        return new ChallengeTagAction(listModel, "from_challenge");
    }

    public static final DetailListPresenter createNoopAction(ChallengeActionFactory factory, FeedParam2 param, BaseListModel listModel, JediViewModel model) {
        return new ChallengeNoopAction();
    }

    /**
     * Kinds 3 and 4 differ only in the boolean passed second to CommerceProfileFeedManager. Here
     * param must be non-null, unlike in the tag and no-op builders, which never touch it.
     */
    public static final DetailListPresenter createFetchActionWithFlag(ChallengeActionFactory factory, FeedParam2 param, BaseListModel listModel, JediViewModel model) {
        return new CommerceProfileFeedManager(listModel, true, param.getUid(), param.getAid());
    }

    public static final DetailListPresenter createFetchAction(ChallengeActionFactory factory, FeedParam2 param, BaseListModel listModel, JediViewModel model) {
        return new CommerceProfileFeedManager(listModel, false, param.getUid(), param.getAid());
    }

    @Override
    public final DetailListPresenter createLoadStateAdapter(FeedParam2 param, BaseListModel<?, ?> listModel, JediViewModel<?> model) {
        switch (this.kind) {
            case 0:
                return createDiscoveryChallengeAction((ChallengeActionFactory) this, param, listModel, model);
            case 1:
                return createChallengeAction((ChallengeActionFactory) this, param, listModel, model);
            case 2:
                return createNoopAction((ChallengeActionFactory) this, param, listModel, model);
            case 3:
                return createFetchActionWithFlag((ChallengeActionFactory) this, param, listModel, model);
            case 4:
                return createFetchAction((ChallengeActionFactory) this, param, listModel, model);
            // An unknown kind gives the caller no presenter instead of an exception, so callers
            // must handle null.
            default:
                return null;
        }
    }
}
