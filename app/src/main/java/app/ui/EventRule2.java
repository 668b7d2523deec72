/*
 * Holds one event's per-field rules, owner list and allowed-field list; EventWhitelist passes null
 * rules and fields for twelve of its fifteen events.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class EventRule2 {
    public final List<String> allowedFields;
    public final List<String> owners;
    public final Map<String, FieldRule> fieldRules;

    public EventRule2(Map fieldRules, List owners, List allowedFields) {
        this.owners = owners;
        this.fieldRules = fieldRules;
        this.allowedFields = allowedFields;
    }
}
