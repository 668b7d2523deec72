/*
 * Tracks drags of the revisit sheet and reports where each drag ends as a list-drag stat labelled
 * full, not_full or bottom. State 1 marks a drag as started. States 3, 4 and 5 report only when a
 * drag is in progress and the state differs from lastState; they then clear the drag flag and
 * record lastState. State 5 also picks a highlighted POI when none is set, using the first card of
 * the card list.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.revisit.api.PoiRevisitApi;
import com.ss.android.ugc.aweme.poi.revisit.view.IPoiRevisitNavAssemAbility;
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitSheetAssem;
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel;

import java.util.List;

public final class PoiRevisitSheetBehaviorCallback extends SheetCallback {
    public final PoiRevisitSheetAssem sheetAssem;

    public PoiRevisitSheetBehaviorCallback(PoiRevisitSheetAssem assem) {
        this.sheetAssem = assem;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(int newState, View view) {
        StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("PoiRevisitSheetAssem Sheet Behavior onStateChanged newState=").append(newState));
        // The nav ability, if registered, is only used to build filter types for the stats, and
        // may be passed on as null.
        AbilityHost abilityHost = this.sheetAssem.getRevisitViewModel().abilityHost;
        IPoiRevisitNavAssemAbility ability = null;
        if (abilityHost != null) {
            ability = AbilityResolver.getAbility(abilityHost, IPoiRevisitNavAssemAbility.class, null);
        }
        // States other than 1, 3, 4 and 5 change nothing.
        if (newState != 5) {
            if (newState != 1) {
                if (newState == 3) {
                    PoiRevisitSheetAssem assem = this.sheetAssem;
                    // The lastState check stops a drag that settles where the previous one did
                    // from being reported twice. State 1 never updates lastState, so it always
                    // holds the last settled state.
                    if (assem.userDragging && assem.lastState != newState) {
                        Fragment fragment = FragmentUtils.getFragment(this.sheetAssem);
                        PoiRevisitStats.reportListDrag(fragment, "full", PoiRevisitStats.buildFilterTypes(ability));
                    }
                    PoiRevisitSheetAssem assem2 = this.sheetAssem;
                    assem2.userDragging = false;
                    assem2.lastState = newState;
                } else if (newState == 4) {
                    PoiRevisitSheetAssem assem = this.sheetAssem;
                    if (assem.userDragging && assem.lastState != newState) {
                        Fragment fragment = FragmentUtils.getFragment(this.sheetAssem);
                        PoiRevisitStats.reportListDrag(fragment, "not_full", PoiRevisitStats.buildFilterTypes(ability));
                    }
                    PoiRevisitSheetAssem assem2 = this.sheetAssem;
                    assem2.userDragging = false;
                    assem2.lastState = newState;
                }
            } else {
                // Only state 1 sets the flag; it stays set until the sheet settles in 3, 4 or 5.
                this.sheetAssem.userDragging = true;
            }
        } else {
            PoiRevisitSheetAssem assem3 = this.sheetAssem;
            if (assem3.userDragging && assem3.lastState != newState) {
                Fragment fragment2 = FragmentUtils.getFragment(this.sheetAssem);
                PoiRevisitStats.reportListDrag(fragment2, "bottom", PoiRevisitStats.buildFilterTypes(ability));
            }
            PoiRevisitSheetAssem assem4 = this.sheetAssem;
            assem4.userDragging = false;
            PoiRevisitViewModel vm = assem4.getRevisitViewModel();
            String str = null;
            // An existing highlight is kept; only an empty one gets filled.
            HighLightPoiData value = (HighLightPoiData) vm.highlightPoiData.getValue();
            String targetPoiId = null;
            if (value != null) {
                targetPoiId = value.poiId;
            }
            // firstPoiId stays null when there is no response, no list or no first card, and null
            // is then passed on.
            PoiRevisitApi.PoiRevisitCardListResponse response = this.sheetAssem.getRevisitViewModel().getCardListResponse(true, true, true);
            if (response != null) {
                List<PoiRevisitApi.PoiRevisitCardModel> poiCardList = response.poiCardList;
                if (poiCardList != null) {
                    PoiRevisitApi.PoiRevisitCardModel card = ListUtils10.firstOrNull(poiCardList);
                    if (card != null) {
                        str = card.poiId;
                    }
                }
            }
            StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("PoiRevisitSheetAssem Sheet Behavior onStateChanged HIDDEN, targetPoiId=").append(targetPoiId).append(", firstPoiId=").append(str));
            // Runs only without a current highlight, selecting the first card's id.
            if (targetPoiId == null) {
                PoiRevisitViewModel.selectHighlightPoi(this.sheetAssem.getRevisitViewModel(), str);
            }
            this.sheetAssem.lastState = newState;
        }
    }

}
