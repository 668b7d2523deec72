/*
 * Registers each CleanModeProtocol in a list with the ability host behind an assem's
 * CommonCellAbility. It goes from the assem's scope to its CommonCellAbility, then to that
 * ability's view-model host, then to the host's scope. It stops silently if any step yields null.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility;
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CleanModeProtocol;

import java.util.List;

public final class CleanModeDispatcher {

    public static final void dispatchCleanMode(ReusedUIAssem assem, List cleanModeList) {
        SearchTreeEntry scope = AbilityRegistry.getScope(assem);
        CommonCellAbility ability = AbilityRegistry.getAbility(scope, CommonCellAbility.class, null);
        if (ability != null) {
            ViewModelHost vm = ability.Vp2();
            if (vm != null) {
                SearchTreeEntry scope2 = AbilityScopeProvider.getAbilityHost(vm);
                if (scope2 != null) {
                    // Each item is registered in its own call with a one-element list. An item
                    // that is not a CleanModeProtocol throws ClassCastException.
                    for (Object cleanModeItem : cleanModeList) {
                        ProtocolRegistry.register(scope2, CleanModeProtocol.class,
                                ListUtils16.of(new CleanModeProtocol[]{(CleanModeProtocol) cleanModeItem}));
                    }
                }
            }
        }
    }
}
