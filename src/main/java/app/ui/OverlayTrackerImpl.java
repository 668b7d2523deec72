/*
 * Turns each overlay and popup tracking callback into one MallEventTracker.reportRouteEvent call
 * named after it, such as popup_create or overlay_destroy. Create events put their first string in
 * the first string slot, destroy events put it in the second, and popup events put the extra
 * string in the third. onPopupDestroy also resets delayLoadSparkView in the global data of the
 * shared RouteOpenState.
 */
package app.ui;

public final class OverlayTrackerImpl implements OverlayTrackListener {
    public final RouteOpenState state;

    public OverlayTrackerImpl(RouteOpenState routeState) {
        this.state = routeState;
    }

    @Override
    public final void onPopupRouteOpenSuccess(boolean flag) {
        // The trailing int has one bit set for each argument passed as null, counting the event
        // name as bit 0: 14 covers the three string slots while the flag is given; 30 elsewhere
        // adds the Boolean slot, and 26 leaves out the second slot.
        MallEventTracker.reportRouteEvent(MallEventTracker.INSTANCE, "popup_route_open_success", (String) null, (String) null, (String) null, Boolean.valueOf(flag), 14);
    }

    @Override
    public final void onOpenOverlayRoute() {
        MallEventTracker.reportRouteEvent(MallEventTracker.INSTANCE, "open_overlay_route", (String) null, (String) null, (String) null, (Boolean) null, 30);
    }

    @Override
    public final void onOverlayDestroy(String value) {
        MallEventTracker.reportRouteEvent(MallEventTracker.INSTANCE, "overlay_destroy", (String) null, value, (String) null, (Boolean) null, 26);
    }

    @Override
    public final void onPopupCreate(String value, String extra, boolean flag) {
        MallEventTracker.reportRouteEvent(MallEventTracker.INSTANCE, "popup_create", value, (String) null, extra, Boolean.valueOf(flag), 4);
    }

    @Override
    public final void onOpenPopupRoute(boolean flag) {
        MallEventTracker.reportRouteEvent(MallEventTracker.INSTANCE, "open_popup_route", (String) null, (String) null, (String) null, Boolean.valueOf(flag), 14);
    }

    @Override
    public final void onPopupDestroy(String value, String extra, boolean flag) {
        MallEventTracker.reportRouteEvent(MallEventTracker.INSTANCE, "popup_destroy", (String) null, value, extra, Boolean.valueOf(flag), 2);
        // Runs after the report, so each popup destroy leaves delayLoadSparkView at 0 until
        // something sets it again.
        state.globalData.delayLoadSparkView = 0;
    }

    @Override
    public final void onOverlayRouteOpenSuccess() {
        MallEventTracker.reportRouteEvent(MallEventTracker.INSTANCE, "overlay_route_open_success", (String) null, (String) null, (String) null, (Boolean) null, 30);
    }

    @Override
    public final void onOverlayCreate(String value) {
        MallEventTracker.reportRouteEvent(MallEventTracker.INSTANCE, "overlay_create", value, (String) null, (String) null, (Boolean) null, 28);
    }
}
