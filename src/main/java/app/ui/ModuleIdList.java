/*
 * Carries the module id list that ModuleLoadFeature iterates to build modules.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.engine.module.ModuleId;

import java.util.List;

// 保存模块 ID 列表的包装类型。
public final class ModuleIdList {
    public final List<ModuleId> moduleIds;

    /**
     * Stores the passed reference, not a copy; because of the raw List type, a non-ModuleId
     * element shows up only when iterated.
     */
    public ModuleIdList(List list) {
        this.moduleIds = list;
    }
}
