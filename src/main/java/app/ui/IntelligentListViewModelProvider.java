/*
 * Builds the list view model for the assem after finding the page ability in the enclosing
 * IntelligentBoardTemplateForYouScope. The host node and the search entry are cached on the assem,
 * so the entry is created only once and later calls reuse a found host. A new view model is still
 * returned on every invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouListAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouPageAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;

import kotlin.jvm.functions.Function0;

public final class IntelligentListViewModelProvider implements Function0 {
    public final IntelligentBoardTemplateForYouListAssem assem;

    public IntelligentListViewModelProvider(IntelligentBoardTemplateForYouListAssem assem) {
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        IntelligentBoardTemplateForYouListAssem target = this.assem;
        AbilityHost scopeNode = target.scopeNode;
        IntelligentBoardTemplateForYouPageAbility ability;
        // Null means no host has been cached yet or the last lookup found none; in either case
        // resolution is tried again.
        if (scopeNode == null) {
            SearchTreeEntry entry = target.searchTreeEntry;
            if (entry == null) {
                // Created once and stored, so a retry after a failed lookup reuses the same entry.
                entry = ScopeChecker.createNode(target);
                target.searchTreeEntry = entry;
            }
            Class<?>[] scopes = new Class[] { IntelligentBoardTemplateForYouScope.class };
            scopeNode = ScopeChecker.resolveHost(entry, scopes);
            // Cached even when null, which just makes the next call retry the lookup.
            target.scopeNode = scopeNode;
            if (scopeNode == null) {
                // With no host in scope, the view model is built with a null ability.
                ability = null;
            } else {
                ability = (IntelligentBoardTemplateForYouPageAbility)
                        scopeNode.getAbility(IntelligentBoardTemplateForYouPageAbility.class);
                ScopeChecker.checkAbility(ability, IntelligentBoardTemplateForYouPageAbility.class);
            }
        } else {
            ability = (IntelligentBoardTemplateForYouPageAbility)
                    scopeNode.getAbility(IntelligentBoardTemplateForYouPageAbility.class);
            ScopeChecker.checkAbility(ability, IntelligentBoardTemplateForYouPageAbility.class);
        }
        IntelligentBoardTemplateForYouListViewModel vm = new IntelligentBoardTemplateForYouListViewModel(ability);
        return vm;
    }
}
