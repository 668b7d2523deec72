/*
 * Creates the for-you list view model for the error assem, passing it the page ability found in
 * the assem's scope. The ability host is cached on the assem in scopeNode, and the search tree
 * used to find it is built once and cached in searchTree, so later calls can skip the lookup.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateErrorAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouPageAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;

import kotlin.jvm.functions.Function0;

public final class ForYouListViewModelFactory implements Function0 {
    public final IntelligentBoardTemplateErrorAssem assem;

    public ForYouListViewModelFactory(IntelligentBoardTemplateErrorAssem assem) {
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        IntelligentBoardTemplateErrorAssem errorAssem = assem;
        AbilityHost abilityNode = errorAssem.scopeNode;
        IntelligentBoardTemplateForYouPageAbility ability;
        // A cached host goes straight to getAbility, skipping the search.
        if (abilityNode == null) {
            ScopeAbilitySearchTree searchTree = errorAssem.searchTree;
            if (searchTree == null) {
                // The root scope tree is built from the assem only once and reused by later
                // searches.
                searchTree = AbilityLookup.newRootScope(errorAssem);
                errorAssem.searchTree = searchTree;
            }
            abilityNode = AbilityLookup.findAbilityHost(searchTree, new Class[]{IntelligentBoardTemplateForYouScope.class});
            // The result is cached even when null, and a null cache sends the next call through
            // the search again.
            errorAssem.scopeNode = abilityNode;
            if (abilityNode == null) {
                // With no host found, the view model is built with a null ability.
                ability = null;
            } else {
                ability = (IntelligentBoardTemplateForYouPageAbility) abilityNode.getAbility(IntelligentBoardTemplateForYouPageAbility.class);
                // checkAbility validates the fetched ability against the requested type before it
                // is used.
                AbilityLookup.checkAbility(ability, IntelligentBoardTemplateForYouPageAbility.class);
            }
        } else {
            ability = (IntelligentBoardTemplateForYouPageAbility) abilityNode.getAbility(IntelligentBoardTemplateForYouPageAbility.class);
            AbilityLookup.checkAbility(ability, IntelligentBoardTemplateForYouPageAbility.class);
        }
        return new IntelligentBoardTemplateForYouListViewModel(ability);
    }
}
