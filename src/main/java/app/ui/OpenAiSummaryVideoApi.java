/*
 * Declares the openAiSummaryVideo bridge method with private access, taking
 * OpenAiSummaryVideoParams; the annotation lists the six parameter keys the call accepts.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/** openAiSummaryVideo 桥接方法 */
public abstract class OpenAiSummaryVideoApi extends BaseBridgeMethod6<OpenAiSummaryVideoParams, Object> {

  /**
   * Static map with one fixed entry, built once when the class loads.
   */
  public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "40512"));

  public final AccessLevel access = AccessLevel.PRIVATE;

  @BridgeMethod(name = "openAiSummaryVideo", params = { "poiId", "dimensionKey", "cursor", "awemeIds", "trackParams", "dataVersion" })
  public final String name = "openAiSummaryVideo";

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
