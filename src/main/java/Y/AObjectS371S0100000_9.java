/*
 * A single Function0 that dispatches on $t to a search-screen behaviour against l0. Cases 0 and 1
 * fetch the search view model for the adapter's fragment. Case 2 gives the search box the cursor
 * and requests focus, unless the fragment is destroyed or input is locked. Case 3 pushes the
 * keyboard state to 1, unless stored search state marks this an e-commerce search.
 */
package Y;

import X.EcSearchEntranceChecker;
import X.EcSearchEntranceUtils;
import X.FocusRequest;
import X.ImmutableDataStore;
import X.SearchContextAbilityKt;
import X.SearchEnterViewModels;
import X.SearchParams2;
import X.SearchResultAdapter3;
import X.SearchStateProvider;
import X.SugAdapter;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.common.viewmodel.KeyboardModel;
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew;

import kotlin.jvm.functions.Function0;

public class AObjectS371S0100000_9 implements Function0 {
    public final int $t;
    public Object l0;

    public AObjectS371S0100000_9(Object target, int type) {
        this.$t = type;
        this.l0 = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return SearchEnterViewModels.of(((SearchResultAdapter3) this.l0).fragmentHolder.getFragment(), null);
            case 1:
                return SearchEnterViewModels.of(((SearchResultAdapter3) this.l0).fragmentHolder.getFragment(), null);
            case 2:
                BaseDiscoverAndSearchFragmentNew baseDiscoverAndSearchFragmentNew = (BaseDiscoverAndSearchFragmentNew) this.l0;
                // If the fragment is destroyed or input is locked, nothing changes and null is
                // returned.
                if (!baseDiscoverAndSearchFragmentNew.mStatusDestroyed && !baseDiscoverAndSearchFragmentNew.inputState.inputLocked) {
                    baseDiscoverAndSearchFragmentNew.getSearchInput().setCursorVisible(true);
                    // pendingFocus and the FocusRequest dispatch below happen during this call,
                    // whenever the posted runnable itself runs.
                    HandlerHook.viewPost(baseDiscoverAndSearchFragmentNew.getSearchInput(), new ARunnableS94S0100000_9(baseDiscoverAndSearchFragmentNew, 166));
                    baseDiscoverAndSearchFragmentNew.inputState.pendingFocus = true;
                    SearchContextAbilityKt.abilityOf(baseDiscoverAndSearchFragmentNew).dispatch(new FocusRequest());
                    return null;
                }
                return null;
            case 3:
                SugAdapter sugAdapter = (SugAdapter) this.l0;
                // The e-commerce check only applies when immutable data exists for this owner and
                // fragmentKey; without it, control falls through to the keyboard update.
                if (ImmutableDataStore.fetchOwnImmutableData(EcSearchEntranceUtils.ownerOf(sugAdapter.recyclerView), sugAdapter.fragmentKey) != null) {
                    SearchParams2 searchParams2 = SearchStateProvider.getState(EcSearchEntranceUtils.ownerOf(sugAdapter.recyclerView), sugAdapter.fragmentKey).enterParam;
                    ECSearchEntranceData.Companion.getClass();
                    if (EcSearchEntranceChecker.isEcSearch(searchParams2)) {
                        return null;
                    }
                }
                KeyboardModel keyboardModel = sugAdapter.keyboardModel;
                if (keyboardModel == null) {
                    return null;
                }
                ((MutableLiveData) keyboardModel.keyboardState.getValue()).setValue(1);
                return null;
            default:
                return null;
        }
    }
}
