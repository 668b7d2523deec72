/*
 * Zero-argument function that looks up the ILoadMoreAbility for the helper's component each time
 * it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMoreAbility;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePanelComponentTempHelper;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class LoadMoreAbilityLookup extends _0mlQ implements Function0 {
    public final LoadMorePanelComponentTempHelper $this_run;

    public LoadMoreAbilityLookup(LoadMorePanelComponentTempHelper loadMorePanelComponentTempHelper) {
        this.$this_run = loadMorePanelComponentTempHelper;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchTreeEntry searchTreeEntryFind = AbilityGuard.find(this.$this_run.component);
        // Returns null when AbilityGuard.find has no entry for the component, so callers must
        // handle a missing ability.
        return searchTreeEntryFind != null ? AbilityRegistry.getAbility(searchTreeEntryFind, ILoadMoreAbility.class, null) : null;
    }
}
