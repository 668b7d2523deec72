/*
 * Holds per-key config and section-time maps, with entries kept in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkEntryCache {
  public final Map<String, CoHostDataTime> configs = new LinkedHashMap();
  public final Map<String, CoHostInviteListSectionTime> sectionTimes = new LinkedHashMap();
}
