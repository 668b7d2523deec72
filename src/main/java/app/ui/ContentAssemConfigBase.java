/*
 * Adds a content flag and an optional View to the assem config and copies both into each assem
 * after the inherited binding.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.view.UIContentAssem;

import java.util.Map;

public class ContentAssemConfigBase<T extends UIContentAssem> extends AssemConfig<T>
{
    public int contentFlag;
    public transient View view;
    
    public ContentAssemConfigBase() {
    }
    
    @Override
    public final void bindAssem(final T t, final Map<AbstractStore<?>, ? extends AssemProcessor<?>> map) {
        // The inherited binding runs first, so config, tag, processors and view-model mapping are
        // in place before the flag is set and the view attached.
        super.bindAssem(t, map);
        t.contentFlag = this.contentFlag;
        final View view = this.view;
        // When no view is set, attachView is not called.
        if (view != null) {
            t.attachView(view);
        }
    }
}
