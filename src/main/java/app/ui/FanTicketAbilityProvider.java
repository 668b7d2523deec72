/*
 * Looks up the current LinkMicAbilityRegistry and returns its FanTicketAbility as a
 * ScoreDataSource, or null when there is no registry or no such ability.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;

public final class FanTicketAbilityProvider {
    public static ScoreDataSource getFanTicketProvider() {
        LinkMicAbilityManager.Companion.getClass();
        LinkMicAbilityRegistry registry = LinkMicAbilityProvider.get();
        Object fanTicketAbility = registry != null ? registry.getFanTicketAbility() : null;
        return fanTicketAbility instanceof ScoreDataSource ? (ScoreDataSource) fanTicketAbility : null;
    }
}
