/*
 * Reports show and click events for recent search items and saves a chosen item. It uses the
 * default view model for its shownIds sets and its lifecycle scope. Shows pass a per-position
 * dedup before reaching DmSearchPerformanceReporter; clicks go straight through.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchKeyWordAbility;
import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem;
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM;

import java.util.Map;
import java.util.Set;

public final class InboxSearchEventReporter implements ReportApi {

    public final InboxSearchKeyWordAbility ability;

    public final InboxSearchDefaultVM viewModel;

    public InboxSearchEventReporter(InboxSearchKeyWordAbility inboxSearchKeyWordAbility, InboxSearchDefaultVM inboxSearchDefaultVM) {
        this.ability = inboxSearchKeyWordAbility;
        this.viewModel = inboxSearchDefaultVM;
    }

    // Reports a show event only the first time an id appears for its position.
    public final void onRecentItemShow(String id, InboxSearchPosition position, Map<String, String> params) {
        // With no set for the position nothing is reported; otherwise each id reports once per
        // position for as long as the set keeps it.
        Set<String> set = this.viewModel.shownIds.get(position);
        if (set != null && !set.contains(id)) {
            set.add(id);
            DmSearchPerformanceReporter.INSTANCE.getClass();
            DmSearchPerformanceReporter.reportSearchShow(params);
        }
    }

    /**
     * Unlike the result delegates, clicks here raise no counter.
     */
    public final void onRecentItemClick(Map<String, String> params) {
        // Throws NullPointerException before reporting if viewModel is null.
        this.viewModel.getClass();
        DmSearchPerformanceReporter.INSTANCE.getClass();
        DmSearchPerformanceReporter.reportSearchClick(params);
    }

    public final void saveRecentItem(InboxSearchRecentStoreItem item) {
        InboxSearchKeyWordAbility inboxSearchKeyWordAbility = this.ability;
        // ability may be null; then only the save below runs.
        if (inboxSearchKeyWordAbility != null) {
            inboxSearchKeyWordAbility.onItemSelected();
        }
        InboxSearchDefaultVM inboxSearchDefaultVM = this.viewModel;
        // Saving runs in a background coroutine on the view model's lifecycle scope, so this
        // returns before the item is stored.
        CoroutineBuilders.launch(inboxSearchDefaultVM.getLifecycleScope(), SearchDispatchers.BACKGROUND, null, new SaveRecentItemTask(inboxSearchDefaultVM, item, null), 2);
    }
}
