/*
 * The answer is read from behavior.canDrag on every call, so changing that flag later changes the
 * result without creating a new binder.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaAppBarBehavior;

/**
 * 设置 [AppBar] 是否可拖拽, 取决于 [DramaAppBarBehavior].
 */
public final class DramaAppBarBinder extends DramaAppBarRule {

    public final DramaAppBarBehavior behavior;

    public DramaAppBarBinder(DramaAppBarBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // accepts
    public boolean accepts(AppBarChild v) {
        return behavior.canDrag;
    }
}
