/*
 * Tracking event definition for cancelling the add-on entrance; buildDefinition yields its own
 * entrance_zone parameter followed by the shared defaults.
 */
package app.ui;

public final class AddOnEntranceCancelEvent extends BizTrackBase {

  public AddOnEntranceCancelEvent() {
    super("tiktokec_add_on_entrance_cancel", "lib_track_builtin_lane_business");
  }

  @Override
  public final EventParams19 buildDefinition() {
    // Each call builds a fresh list, so every definition returned is a new EventParams19.
    AnimatorList params = new AnimatorList(2);
    params.add(
        new TrackParam(
            "entrance_zone",
            new ConditionGroup[] {  }
        )
    );
    // Shared default parameters are appended after the event's own ones.
    params.addSpread(EventDefaults.INSTANCE);
    EventParams19 definition = new EventParams19((TrackParam[]) params.toArray(new TrackParam[params.size()]));
    return definition;
  }
}
