/*
 * Holds the state for one card: a scope built from the main dispatcher plus a new job, and
 * observable slots for the schema, patch, request parameters, SSR info, click model, card model,
 * view holder and load flags. Each slot is bound to this instance and starts with a value, so
 * readers see an empty string, null, NORMAL or false until a setter runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.search.lynx.core.ui.viewholder.DynamicViewHolder;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.LynxSSRInfo;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel;

import java.util.Map;

public final class DynamicViewState {
    /**
     * Scope owned by this state, combining the main dispatcher with a freshly created job.
     */
    public final ScopeHolder scope;
    public final ObservableState<String> schema;
    public final ObservableState<DynamicPatch> patch;
    public final ObservableState<SearchParams> searchParams;
    public final ObservableState<Map<String, Object>> params;
    public final ObservableState<ContainerProvider> extra;
    public final ObservableState<LynxSSRInfo> ssrInfo;
    public final ObservableState<ClickSearchViewModel> clickViewModel;
    public final ObservableState<HybridContextManager> cardModel;
    public final ObservableState<DynamicViewHolder> viewHolder;
    public final ObservableState<FeedPlayerHost> cardState;
    public final ObservableState<BindStage> loadMode;
    public final ObservableState<Boolean> isPreLayout;
    public final ObservableState<Boolean> isLoaded;

    public DynamicViewState() {
        DispatcherRef dispatcher = DispatcherProvider.defaultDispatcher;
        this.scope = ScopeFactory.createScope(MainDispatcherProvider.main.plus(JobFactory.createJob()));
        // The schema starts as an empty string rather than null, unlike the object slots below.
        this.schema = new ObservableState<>(this, "");
        this.patch = new ObservableState<>(this, null);
        this.searchParams = new ObservableState<>(this, null);
        this.params = new ObservableState<>(this, null);
        this.extra = new ObservableState<>(this, null);
        this.ssrInfo = new ObservableState<>(this, null);
        this.clickViewModel = new ObservableState<>(this, null);
        this.cardModel = new ObservableState<>(this, null);
        this.viewHolder = new ObservableState<>(this, null);
        this.cardState = new ObservableState<>(this, null);
        // Starts as NORMAL; DynamicViewHolderFactory overwrites it with the stage it derives from
        // the schema.
        this.loadMode = new ObservableState<>(this, BindStage.NORMAL);
        // One Boolean.FALSE instance seeds both the isPreLayout and isLoaded flags.
        Boolean bool = Boolean.FALSE;
        this.isPreLayout = new ObservableState<>(this, bool);
        this.isLoaded = new ObservableState<>(this, bool);
    }
}
