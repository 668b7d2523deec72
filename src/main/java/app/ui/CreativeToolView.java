/*
 * Component contract for setting page state and exposing camera live data of selected and pending
 * items.
 */
package app.ui;

public interface CreativeToolView extends ApiComponent {
    void setPageState(RecordEffectController state);

    CameraLiveData<GreenScreenEventSource> getSelectedItems();

    void setSelectedItem(GreenScreenEventSource item);

    CameraLiveData<RecordEffectController> getPendingItems();
}
