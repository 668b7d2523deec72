/*
 * Builds the campaign click event's parameter schema: twelve named parameters, each with an empty
 * ConditionGroup array, then the EventDefaults spread, all packed into an EventParams19.
 */
package app.ui;

/**
 * Tracking definition of the campaign click event.
 */
public final class CampaignClickEvent extends BizTrackBase {

  public CampaignClickEvent() {
    // Uses the same lane string as AddOnEntranceCancelEvent; only the event name differs between
    // the two constructors.
    super("tiktokec_campaign_click", "lib_track_builtin_lane_business");
  }

  @Override
  public final EventParams19 buildDefinition() {
    // Capacity 13 against the twelve parameters added directly leaves one slot beyond them before
    // addSpread runs.
    AnimatorList params = new AnimatorList(13);
    // Names must match exactly; EVENT_ORIGIN_FEATURE is the only upper-case one, so keep its
    // spelling as written.
    params.add(
        new TrackParam(
            "EVENT_ORIGIN_FEATURE",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "entrance_info",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "page_name",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "previous_page",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "campaign_id",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "campaign_type",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "campaign_user_tag",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "campaign_channel",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "campaign_cost_role",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "ttf_page_type",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "item_order",
            new ConditionGroup[] {  }
        )
    );
    params.add(
        new TrackParam(
            "click_area",
            new ConditionGroup[] {  }
        )
    );
    // Shared default parameters are appended after the event's own ones.
    params.addSpread(EventDefaults.INSTANCE);
    // Each call builds a fresh list and array, so callers never share one EventParams19 between
    // calls.
    EventParams19 definition = new EventParams19((TrackParam[]) params.toArray(new TrackParam[params.size()]));
    return definition;
  }
}
