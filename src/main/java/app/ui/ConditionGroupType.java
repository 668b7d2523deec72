/*
 * Lists the kinds of condition group, each with its lowercase string form kept in value.
 */
package app.ui;

public enum ConditionGroupType {
    AND("and"),
    OR("or"),
    NOT("not"),
    UNKNOWN("unknown");
    
    public static final ConditionGroupTypeCompanion Companion = new ConditionGroupTypeCompanion();
    public final String value;

    private ConditionGroupType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
