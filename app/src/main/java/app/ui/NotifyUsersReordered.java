/*
 * Deferred task that sends onUsersReplaced, not onUsersRefreshed, to every listener on a
 * LinkRoleInfo2 with the two captured lists, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyUsersReordered extends Lambda implements Function0 {
    public final LinkRoleInfo2 userManager;
    public final List<LinkUser> users;
    public final List<LinkUser> previousUsers;

    public NotifyUsersReordered(LinkRoleInfo2 userManager, List<LinkUser> users, List<LinkUser> previousUsers) {
        super(0);
        this.userManager = userManager;
        this.users = users;
        this.previousUsers = previousUsers;
    }

    @Override
    public final Object invoke() {
        // Iterating the CopyOnWriteArrayList walks a snapshot, so a listener that unregisters
        // itself inside onUsersReplaced does not disturb this loop.
        CopyOnWriteArrayList<CohostListener4> listeners = userManager.listeners;
        List<LinkUser> list = users;
        List<LinkUser> list2 = previousUsers;
        for (CohostListener4 listener : listeners) {
            listener.onUsersReplaced(list, list2);
        }
        return Unit.INSTANCE;
    }
}
