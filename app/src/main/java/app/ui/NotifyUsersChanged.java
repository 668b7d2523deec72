/*
 * Deferred task that sends onUsersRefreshed to every listener on a LinkRoleInfo2, passing the two
 * captured lists. PositionsUpdateListener posts this task to the main thread once positions have
 * been updated.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyUsersChanged extends Lambda implements Function0 {
    public final LinkRoleInfo2 userManager;
    public final List<LinkUser> users;
    public final List<LinkUser> previousUsers;

    public NotifyUsersChanged(LinkRoleInfo2 userManager, List<LinkUser> users, List<LinkUser> previousUsers) {
        super(0);
        this.userManager = userManager;
        this.users = users;
        this.previousUsers = previousUsers;
    }

    @Override
    public final Object invoke() {
        CopyOnWriteArrayList<CohostListener4> listeners = userManager.listeners;
        List<LinkUser> list = users;
        List<LinkUser> list2 = previousUsers;
        // The lists go out as (users, previousUsers) exactly as stored, so whichever list the
        // creator passed first reaches listeners first.
        for (CohostListener4 listener : listeners) {
            listener.onUsersRefreshed(list, list2);
        }
        return Unit.INSTANCE;
    }
}
