/*
 * A plain performance event; the one-argument constructor gives it a fresh, empty LinkedHashMap of
 * params.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PerfEventDefault extends PerfEventBase {
  public PerfEventDefault(int type) {
    super(type, new LinkedHashMap<>());
  }

  public PerfEventDefault(int type, Map<String, String> params) {
    super(type, params);
  }
}
