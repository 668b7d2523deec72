/*
 * Adapts an AwemeListRepo to the keyed store base class. Items and the has-more flag are read
 * straight from the wrapped repo. Loading more launches a coroutine using the owning fragment and
 * an IO dispatcher. The dispatchers are created lazily on the first load and cached in a volatile
 * field. Refresh does nothing, and every parameter check returns true.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class AwemeFeedRepo extends BaseKeyedStore<Aweme, AwemeListRepo> {

    /**
     * Property descriptor for the dispatchers field, built once in the static block below.
     */
    public static final PropertyRef<Object>[] delegatedProperties;

    /**
     * Volatile so that the unsynchronized first read in loadMoreList sees a fully assigned value
     * or null, never a partial one.
     */
    public volatile TTDispatchers dispatchers;
    public final LifecycleOwner owner;
    public final AwemeListRepo repo;

    static {
        PropertyRef[] properties = new PropertyRef[1];
        PropertyRefImpl dispatchersProperty = new PropertyRefImpl(AwemeFeedRepo.class, "dispatchers",
                "getDispatchers()Lcom/ss/android/ugc/aweme/utils/dispatchers/TTDispatchers;", 0);
        properties[0] = dispatchersProperty;
        delegatedProperties = properties;
    }

    @Override
    public final boolean checkParams(Object... objArr) {
        return true;
    }

    @Override
    public final void refreshList(Object... objArr) {
    }

    @Override
    public final void loadMoreList(Object... objArr) {
        LifecycleOwner lifecycleOwner = this.owner;
        TTDispatchers ttDispatchers = this.dispatchers;
        // Double-checked lazy creation of the dispatchers.
        if (ttDispatchers == null) {
            synchronized (this) {
                ttDispatchers = this.dispatchers;
                if (ttDispatchers == null) {
                    ttDispatchers = (TTDispatchers) ServiceLocator36.provideDispatchers();
                    this.dispatchers = ttDispatchers;
                }
            }
        }
        // Starts LoadMoreCoroutine for this store with the owner and the io dispatcher of the
        // cached dispatchers.
        LifecycleScopes.launch(lifecycleOwner, ttDispatchers.io, new LoadMoreCoroutine(this, null));
    }

    @Override
    public final List<Aweme> getItems() {
        List<Aweme> awemeList = this.repo.getAwemeList();
        // Returns a new ArrayList, so callers can add or remove entries without touching the
        // repo's list. The Aweme objects themselves are shared.
        return new ArrayList<>(awemeList);
    }

    @Override
    public final boolean isHasMore() {
        return this.repo.getHasMore();
    }

    /**
     * The fragment is kept as the lifecycle owner that load-more coroutines are launched with.
     */
    public AwemeFeedRepo(Fragment fragment, AwemeListRepoImpl repoImpl) {
        this.owner = fragment;
        this.repo = repoImpl;
    }
}
