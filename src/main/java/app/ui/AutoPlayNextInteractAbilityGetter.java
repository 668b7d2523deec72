/*
 * Finds InteractAreaCommonAbility for a captured AutoPlayNextTriggerAssem, doing the lookup only
 * when invoke runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.commonfeed.component.playnext.AutoPlayNextTriggerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

/**
 * 从组件作用域中查找 InteractAreaCommonAbility。
 */
public final class AutoPlayNextInteractAbilityGetter extends Lambda implements Function0 {
    public final AutoPlayNextTriggerAssem assem;

    public AutoPlayNextInteractAbilityGetter(AutoPlayNextTriggerAssem assem0) {
        super(0);
        this.assem = assem0;
    }

    @Override
    public final Object invoke() {
        // Reads contentViewDelegate's value on each call and casts it to SearchTreeEntry, which
        // throws ClassCastException for any other type.
        return AbilityRegistry.findAbilityOrNull((SearchTreeEntry) assem.contentViewDelegate.getValue(), InteractAreaCommonAbility.class, null);
    }
}
