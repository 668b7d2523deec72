/*
 * Defers a scope lookup: the lambda captures one AutoPlayNextTriggerAssem, and each invoke asks
 * AbilityRegistry for that assem's scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.commonfeed.component.playnext.AutoPlayNextTriggerAssem;

import kotlin.jvm.functions.Function0;

/**
 * 获取组件的作用域。
 */
public final class AutoPlayNextAssemGetter extends Lambda implements Function0 {
    public final AutoPlayNextTriggerAssem assem;

    public AutoPlayNextAssemGetter(AutoPlayNextTriggerAssem assem0) {
        // Arity 0, matching Function0.
        super(0);
        this.assem = assem0;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getScope(assem);
    }
}
