/*
 * Holds one static, mutable, insertion-ordered map from string keys to TransitionOptions, shared
 * by every caller.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PdpTrackerRegistry {

    public static final Map<String, TransitionOptions> handlers = new LinkedHashMap<>();
}
