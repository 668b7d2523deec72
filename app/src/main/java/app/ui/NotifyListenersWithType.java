/*
 * Deferred task that tells every listener on a LinkRoleInfo2 that the link state changed, passing
 * the stored change type and the manager, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyListenersWithType extends Lambda implements Function0 {
    public final LinkRoleInfo2 userManager;
    public final int listChangeType;

    public NotifyListenersWithType(LinkRoleInfo2 userManager, int listChangeType) {
        super(0);
        this.userManager = userManager;
        this.listChangeType = listChangeType;
    }

    @Override
    public final Object invoke() {
        // The listeners list is a CopyOnWriteArrayList, so this loop walks a snapshot, and
        // listeners added or removed meanwhile do not throw.
        for (LinkListener2 listener : userManager.listeners) {
            listener.onLinkStateChanged(listChangeType, userManager);
        }
        return Unit.INSTANCE;
    }
}
