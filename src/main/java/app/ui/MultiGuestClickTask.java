/*
 * Runs the multi-guest click for a LinkControlWidget as a Kotlin Function0, using the schema,
 * anchor flag, extras map and force flag given at construction. If the link session is
 * unavailable, it shows a toast, logs, and stops. Otherwise it clears the callback's session,
 * items and count, resets the link state, and then hands the click to exactly one of three places,
 * picked by widget flags: the anchor widget, the reservation widget, or the session controller.
 * Last, unless the schema is "broadcast_schema", it calls widget.onMultiGuestClick. Each path
 * returns null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MultiGuestClickTask implements Function0 {
    public final LinkControlWidget widget;
    public final String schema;
    public final boolean anchor;
    public final Map extras;
    public final boolean force;

    public MultiGuestClickTask(LinkControlWidget widget, String schema, boolean anchor, Map extras, boolean force) {
        this.widget = widget;
        this.schema = schema;
        this.anchor = anchor;
        this.extras = extras;
        this.force = force;
    }

    @Override
    public final Object invoke() {
        LinkControlWidget widget = this.widget;
        String schema = this.schema;
        boolean anchor = this.anchor;
        Map map = extras;
        boolean force = this.force;

        // This guard runs before any reset, so a click on an unavailable session leaves the items,
        // count and link state untouched.
        if (!widget.linkMicCallback.getSession().isAvailable()) {
            ToastUtils.showToast(R.string.uxz);
            Logger.e(widget.logTag(2611), StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder().append("onMultiGuestClickedV2 anr~~~").append(widget.flags)
            ));
            return null;
        }

        LinkEventTracker.track(2);

        // The session, item list and count are cleared before routing, so the handler chosen below
        // starts from empty link-mic state.
        LinkMicCallback2 callback2 = widget.linkMicCallback;
        callback2.getSession().reset();
        ((ArrayList) callback2.items).clear();
        callback2.count = 0;
        LinkControlWidget.resetLinkState();

        // hasFlag with 2 on widget.flags picks the anchor-widget path, and hasFlag with 4 further
        // down picks the reservation path.
        boolean multiGuest = FeatureFlags36.hasFlag(widget.flags, 2);
        Logger.i(widget.logTag(2621), StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("onMultiGuestClicked, containMultiGuest = ").append(multiGuest).append("  mIsAnchor = ").append(widget.isAnchor)
        ));

        // For example, if flag 2 is set and co-host is active, the anchor path is skipped and the
        // reservation test below is tried instead.
        if (multiGuest == true && !CoHostUtilKt.isCoHostActive()) {
            SortMismatchReporter.reportedSchema = schema;
            // If anchorWidget is null, this branch does nothing, yet the final onMultiGuestClick
            // call still runs.
            if (widget.anchorWidget != null) {
                // A non-anchor click records the schema as the holder's layout key and passes null
                // to onClick, while an anchor click passes the schema to onClick directly.
                if (!anchor) {
                    MultiGuestDataHolder holder = MultiGuestHolderProvider.getHolder();
                    if (holder != null) {
                        holder.currentLayoutKey = schema;
                    }
                }
                widget.anchorWidget.onClick("onMultiGuestClickedForAnchor_true", anchor ? schema : null, map);
                Logger20.i("LinkControlWidget", "mMultiGuestAsAnchorWidget anchor onclick");
            }
        } else {
            boolean reservation = FeatureFlags36.hasFlag(widget.flags, 4);
            // All three must hold: flag 4, a reservation widget, and the ApplyCountGate check. If
            // any one fails, control falls to the session-controller path.
            if (reservation && widget.reservationWidget != null && ApplyCountGate.isEnabled() == true) {
                widget.reservationWidget.onClick("onMultiGuestClickedForAnchor_false", schema, map);
                Logger20.i("LinkControlWidget", "mMultiGuestAsAnchorReservationWidget anchor onclick");
            } else {
                // initialized is set even when sessionController is null. In that case only the
                // source and the "guest_mode_on" state are skipped.
                widget.initialized = true;
                Logger20.i("LinkControlWidget", "call on Presenter to initAndTurnOnMultiGuest for  anchor onclick");
                LinkSessionController controller = widget.sessionController;
                if (controller != null) {
                    controller.setSource(PageOpenSource.USER_CLICK);
                    EventTracker11.lastState = "guest_mode_on";
                }
                Logger20.i("LinkControlWidget", "after on Presenter to initAndTurnOnMultiGuest for  anchor onclick");
            }
        }
        // The literal's equals call is safe on null, so a null schema still reaches
        // onMultiGuestClick.
        if (!"broadcast_schema".equals(schema)) {
            widget.onMultiGuestClick(schema, force);
        }
        return null;
    }
}
