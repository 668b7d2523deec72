/*
 * Singleton task that initializes the friends tab for the current activity, if there is one and it
 * offers the social tab ability. Its work is wrapped in begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.interfaces.ISocial2TabProtocolAbility;
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;

public final class FriendsInitTask implements Runnable {
    public static final FriendsInitTask INSTANCE = new FriendsInitTask();

    @Override
    public void run() {
        TraceLogger.begin("FriendsV3InitExtKt@80f1.runFriendsInitTasks$2");
        try {
            HostActivity activity = StateOwner.INSTANCE.getCurrentActivity();
            if (activity != null) {
                ISocial2TabProtocolAbility ability = FriendsTabAbilityProvider.getSocial2TabAbility(AbilityScope.of(activity, null));
                if (ability != null) {
                    ability.initFriendsTab();
                }
            }
        } catch (Throwable th) {
            // Throwables are rethrown unless the filter says to swallow them; in that case the end
            // trace marker is skipped, while swallowed errors reach it.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("FriendsV3InitExtKt@80f1.runFriendsInitTasks$2");
    }
}
