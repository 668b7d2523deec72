/*
 * Adapts a card assem to the ability provider interface, giving exposure and performance code its
 * exposure ability, top fragment ability and common mob parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility;

import java.util.Map;

public final class PovAbilityProvider implements SearchAbilityProvider {
    public final SearchPovCardAssem assem;

    public PovAbilityProvider(SearchPovCardAssem assem) {
        this.assem = assem;
    }

    @Override
    public final ISearchExposureAbility getExposureAbility() {
        // Read through the assem's lazy holder on each call.
        return (ISearchExposureAbility) assem.exposureAbilityLazy.getValue();
    }

    @Override
    public final SearchTopFragmentAbility getTopFragmentAbility() {
        return (SearchTopFragmentAbility) assem.topFragmentAbilityLazy.getValue();
    }

    @Override
    public final Map<String, String> getCommonMobParams() {
        // The assem's map is returned as is, with no copy made here.
        return assem.commonMobParams;
    }
}
