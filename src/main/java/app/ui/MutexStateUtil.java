/*
 * isAbilityIdle is true when no registry exists, or when the registry returns a null or empty
 * pending list for the name. For example, a pending list [] gives true and ["x"] gives false.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;

import java.util.List;

public final class MutexStateUtil {
    public static final boolean isAbilityIdle(String abilityName) {
        LinkMicAbilityManager.Companion.getClass();
        LinkMicAbilityRegistry manager = LinkMicAbilityProvider.get();
        List<String> pendingAbilities;
        return LiveUtilsKt.isTrue(manager == null || (pendingAbilities = manager.getPendingAbilities(abilityName)) == null || pendingAbilities.isEmpty());
    }
}
