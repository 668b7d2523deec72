/*
 * A performance event that only passes its type and parameter map to the base event.
 */
package app.ui;

import java.util.Map;

public final class MappedPerfEvent extends PerfEventBase {
  public MappedPerfEvent(int type, Map params) {
    super(type, params);
  }
}
