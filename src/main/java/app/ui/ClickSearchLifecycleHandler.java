/*
 * Card controller for the GENERAL_REFACTOR card type that wires up two observers during
 * construction. One is added directly to the view model. The other watches the view model's fetch
 * state and is scoped to the fragment held in the view model's reference.
 */
package app.ui;

import Y.AObserverS196S0100000_9;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.lang.ref.Reference;

public final class ClickSearchLifecycleHandler extends ClickSearchCardController {
    /**
     * Starts at -1, before any card index has been assigned.
     */
    public int currentIndex = -1;
    public ItemMobParam pageState;
    public final Lifecycle lifecycle;
    public ISearchContextAbility searchContext;
    public ClickSearchCardType stage;
    public final ClickSearchViewModel viewModel;

    @Override
    public final ClickSearchViewModel getViewModel() {
        return this.viewModel;
    }

    public ClickSearchLifecycleHandler(ClickSearchViewModel clickSearchViewModel, Lifecycle lifecycle) {
        super(ClickSearchCardType.GENERAL_REFACTOR, clickSearchViewModel);
        this.viewModel = clickSearchViewModel;
        this.lifecycle = lifecycle;
        this.viewModel.addObserver(new AObserverS196S0100000_9(this, 174));
        AObserverS196S0100000_9 stateObserver = new AObserverS196S0100000_9(this, 175);
        Reference fragmentRef = clickSearchViewModel.fragmentRef;
        // If the reference is null or its fragment has been cleared, the fetch-state observer is
        // never attached.
        if (fragmentRef != null) {
            Fragment fragment = (Fragment) fragmentRef.get();
            if (fragment != null) {
                LifecycleObserveUtils.observe(clickSearchViewModel.getFetchState(), fragment, stateObserver);
            }
        }
    }
}
