/*
 * Layout callback holding a host room and the position list it expects. Each non-null layout may
 * be applied to the room, and readiness is latched once the room matches those positions.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import alrelin.linkmic.common.PosIdentity;

public final class LayoutUpdateListener2 implements LayoutCallback6 {
    public final AdjustHost room;
    public final List<PosIdentity> posIdentities;

    @Override
    public final void onLayout(@Nullable Layout layout) {
        if (layout != null) {
            // While a layout is pending, only apply once a real draw layout id exists
            if (!room.linkSession.layoutPending || room.getCurrentLayout().getRealDrawLayoutId() != null) {
                room.getLayoutHelper().applyLayout(layout, false);
                // Raised only when the layout was actually applied above.
                room.layoutChanged = true;
            }

            // Once true this stays true, and the short-circuit skips matchesPositions after that.
            room.layoutReady = room.layoutReady || room.matchesPositions(posIdentities);
        }
    }

    public LayoutUpdateListener2(AdjustHost room, List<PosIdentity> posIdentities) {
        this.room = room;
        this.posIdentities = posIdentities;
    }
}
