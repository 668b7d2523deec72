/*
 * Shared property reference whose get returns the recordAudioEvent held by a TrackPanelState.
 */
package app.ui;

public final class RecordAudioEventProperty extends PropertyReference{
  public static final RecordAudioEventProperty INSTANCE = new RecordAudioEventProperty();

  public RecordAudioEventProperty() {
    super(TrackPanelState.class, "recordAudioEvent", "getRecordAudioEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
  }

  @Override
  public Object get(Object o) {
    // The argument is cast, so any object other than a TrackPanelState throws ClassCastException
    // here.
    return ((TrackPanelState) o).recordAudioEvent;
  }
}
