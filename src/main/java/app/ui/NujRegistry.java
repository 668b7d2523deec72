/*
 * Holds two shared, mutable static lists, one of trigger registries and one of rule items, and
 * both start empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class NujRegistry {
    public static final List<TriggerRegistry> conditions = new ArrayList<>();
    public static final List<NujRuleItem> rules = new ArrayList<>();
}
