/*
 * Base for the "ecMeaningfulRenderedTrack" bridge method, which takes track parameters and an
 * event name; it fixes the method name and reports private access, leaving the handling to
 * subclasses.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class MeaningfulRenderedTrackBase
  extends BaseBridgeMethod<RenderedTrackParams, MeaningfulRenderedTrackResult>
{
  public static final Map<String, Object> ticketInfo = MapsKt.mapOf(new Pair<>("TicketID", "38423"));
  @BridgeMethodInfo(name="ecMeaningfulRenderedTrack", params={"trackParams", "eventName"})
  public final String name = "ecMeaningfulRenderedTrack";
  public final AccessLevel access = AccessLevel.PRIVATE;
  
  @Override
  public final AccessLevel getAccess()
  {
    return this.access;
  }
  
  @Override
  public final String getName()
  {
    return this.name;
  }
}
