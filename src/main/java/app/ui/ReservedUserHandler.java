/*
 * Callbacks for when a user is reserved, cancelled or removed; each receives the affected
 * ListByTypeResponse.ReservedUser.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;

public interface ReservedUserHandler {
    void onCancelled(ListByTypeResponse.ReservedUser reservedUser);

    void onRemoved(ListByTypeResponse.ReservedUser reservedUser);

    void onReserved(ListByTypeResponse.ReservedUser reservedUser);
}
