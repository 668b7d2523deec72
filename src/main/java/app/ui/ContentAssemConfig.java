/*
 * A content assem config that can be handed an existing UIContentAssem; when one is set, creation
 * reuses it instead of instantiating the configured type.
 */
package app.ui;

import com.bytedance.assem.arch.view.UIContentAssem;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ContentAssemConfig extends ContentAssemConfigBase<UIContentAssem> implements LazyAssemScope {
    public UIContentAssem assem;

    public ContentAssemConfig() {
    }

    @Override
    public final List<UIContentAssem> createAssems(Map<AbstractStore<?>, ? extends AssemProcessor<?>> map) {
        List<UIContentAssem> singletonList;
        UIContentAssem current = this.assem;
        // With assem set, every call returns a list holding that same instance. Only a null assem
        // falls back to the base creation, which needs type to be set.
        if (current == null || (singletonList = Collections.singletonList(current)) == null) {
            return super.createAssems(map);
        }
        return singletonList;
    }
}
