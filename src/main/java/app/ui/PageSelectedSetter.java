/*
 * Passes each consumed value unchanged to DataCenterManager under the page-selected event key. It
 * also inherits play list dispatch from StrategySceneSetter.
 */
package app.ui;

public final class PageSelectedSetter extends StrategySceneSetter implements RoomValueConsumer, LiveRoomMarker {
    @Override
    public final void consume(Object value) {
        DataCenterManager h = DataCenterManager.getInstance();
        h.dispatchEvent(value, "StrategyScene_ON_PAGE_SELECTED_PASS_VALUE");
    }
}
