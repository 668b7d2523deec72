/*
 * Looks up PriorityAbility for a captured MiniDramaBottomButtonBackupTriggerAssem each time invoke
 * runs, so the lookup happens at call time rather than at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.commonfeed.component.bottombutton.MiniDramaBottomButtonBackupTriggerAssem;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import kotlin.jvm.functions.Function0;

/**
 * 从组件作用域中查找 PriorityAbility。
 */
public final class BackupTriggerAbilityGetter extends Lambda implements Function0 {
    public final MiniDramaBottomButtonBackupTriggerAssem assem;

    public BackupTriggerAbilityGetter(MiniDramaBottomButtonBackupTriggerAssem assem0) {
        super(0);
        this.assem = assem0;
    }

    @Override
    public final Object invoke() {
        // Resolves the assem's scope first, then searches that scope for PriorityAbility, passing
        // null as the last argument.
        return AbilityRegistry.findAbilityOrNull(AbilityRegistry.getScope(assem), PriorityAbility.class, null);
    }
}
