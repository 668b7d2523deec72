/*
 * Singleton Runnable that takes the host activity held by StateOwner, resolves the social tab
 * ability scoped to that activity, and asks it to run its cold-start task, all between trace begin
 * and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.interfaces.ISocial2TabProtocolAbility;
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;

public final class ColdStartTask2 implements Runnable {
    public static final ColdStartTask2 INSTANCE = new ColdStartTask2();

    @Override
    public final void run() {
        TraceLogger.begin("FriendsTabDelegateServiceImpl@af9f.runColdStartTaskV2$2");
        try {
            HostActivity activity = StateOwner.INSTANCE.getHostActivity();
            // Either lookup may yield null; the run then only emits its trace markers.
            if (activity != null) {
                ISocial2TabProtocolAbility social2TabAbility = FriendsTabAbilityProvider.getSocial2TabAbility(AbilityScope.fromActivity(activity, null));
                if (social2TabAbility != null) {
                    social2TabAbility.runColdStartTask();
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("FriendsTabDelegateServiceImpl@af9f.runColdStartTaskV2$2");
    }
}
