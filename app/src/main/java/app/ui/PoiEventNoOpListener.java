/*
 * A reselect callback that ignores every event, shared through one INSTANCE so callers can pass it
 * wherever a callback is required but nothing should happen.
 */
package app.ui;

public final class PoiEventNoOpListener implements OnChipReselectCallback {
    public static final PoiEventNoOpListener INSTANCE = new PoiEventNoOpListener();

    @Override
    public final void onReselected(int i, ChipSelectionEvent chipSelectionEvent) {
    }
}
