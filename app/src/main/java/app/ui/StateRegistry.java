/*
 * Process-wide static maps keyed by string that hold icon states, gray-out options and selection
 * flags; LinkedHashMap keeps entries in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateRegistry {
   public static final Map<String, IconState> iconStates = new LinkedHashMap<>();
   public static final Map<String, GrayOutOptions> grayOptions = new LinkedHashMap<>();
   public static final Map<String, Boolean> selectedStates = new LinkedHashMap<>();
}
