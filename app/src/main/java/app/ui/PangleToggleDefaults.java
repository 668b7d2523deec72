/*
 * Default string value "0" for the single toggle key.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class PangleToggleDefaults {
    public static final Map<String, String> defaults = MapUtils.mapOf(new Pair("enable_ttae_pangle_toggle", "0"));
}
