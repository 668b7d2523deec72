/*
 * On detach, rebuilds the model's loadedModules from the module ids that PdpTemplateResolver finds
 * for the model's bizIdentity. Each id is combined with that identity into a BizIdentity and
 * looked up in BizRegistry as a BaseModule, and the components found are appended in id order.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.core.engine.module.ModuleId;
import com.ss.android.ugc.aweme.ecommerce.core.strategy.BizIdentity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// 按页面模板加载配置并实例化模块 VO 创建器。
public final class ModuleLoadFeature extends AssemPresenter<PdpViewModel> implements PdpDeMountActions {
    @Override
    public final void onDetach() {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "FacadeModuleHandelFeature", "handleLoadModules");
        final PdpViewModel model = (PdpViewModel) getModel();
        ModuleIdList moduleIdList = PdpTemplateResolver.findModuleIds(model.bizIdentity);
        // A null lookup leaves loadedModules as it was; the list is cleared only when an id list
        // is found.
        if (moduleIdList != null) {
            model.loadedModules.clear();
            Iterator<ModuleId> it = moduleIdList.moduleIds.iterator();
            while (it.hasNext()) {
                Object component = BizRegistry.getComponent(BaseModule.class, new BizIdentity(it.next().id, model.bizIdentity), true);
                // Ids with no registered component are skipped: ids A, B and C with nothing
                // registered for B give [A's module, C's module]. loadedModules must be a
                // CopyOnWriteArrayList, or the cast throws ClassCastException.
                if (component != null) {
                    ((CopyOnWriteArrayList) model.loadedModules).add(component);
                }
            }
        }
    }
}
