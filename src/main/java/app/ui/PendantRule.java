/*
 * Base class for pendant rules: subclasses must implement check, while the description, key and
 * trigger type default to empty strings.
 */
package app.ui;

public abstract class PendantRule {
    public String getDescription() {
        return "";
    }

    public abstract boolean check(InteractiveRequest request);

    public String getRuleKey() {
        return "";
    }

    public String getTriggerType() {
        return "";
    }
}
