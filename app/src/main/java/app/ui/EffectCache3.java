/*
 * Mutable map from string keys to TemplateDetail, kept in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EffectCache3 {
    public final Map<String, TemplateDetail> effectsByKey = new LinkedHashMap<>();
}
