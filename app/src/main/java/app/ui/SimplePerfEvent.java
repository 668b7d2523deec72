/*
 * A performance event with only a type and a fresh, empty LinkedHashMap of params.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class SimplePerfEvent extends PerfEventBase {
  public SimplePerfEvent(int type) {
    super(type, new LinkedHashMap<>());
  }
}
