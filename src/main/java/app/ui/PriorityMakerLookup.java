/*
 * Finds the component manager of the PriorityMakerManager bound in the assem's ability scope under
 * fcp_priority_maker_manager_key, and returns null when there is no binding or no source.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;

public final class PriorityMakerLookup {
    public static final ComponentPriorityManager getPriorityMaker(ReusedUIAssem assem) {
        SearchTreeEntry scope = AbilityRegistry.getScope(assem);
        FcpComponentManager result = null;
        // The key and class must match the ones ActionDispatcher2 uses when it registers, or the
        // lookup finds nothing.
        SourceBinding binding = SourceRegistry.find(scope, "fcp_priority_maker_manager_key", PriorityMakerManager.class, null);
        if (binding != null) {
            PriorityMakerManager maker = (PriorityMakerManager) binding.getSource();
            if (maker != null) {
                result = maker.getComponentManager();
            }
        }
        return result;
    }
}
