/*
 * Status values, each carrying the lowercase string that AuditEventBuilder appends to audit event
 * names. Only RULE_RUN and RULE_RESULT also make applySpecStatus write a strategy_status entry
 * into the spec copy.
 */
package app.ui;

public enum SpecStatus {
    SPEC_STATUS_SPEC_ON("spec_on"),
    SPEC_STATUS_SPEC_OFF("spec_off"),
    SPEC_STATUS_SPEC_DIST("spec_dist"),
    SPEC_STATUS_RULE_ON("rule_on"),
    SPEC_STATUS_RULE_OFF("rule_off"),
    SPEC_STATUS_RULE_DIST("rule_dist"),
    SPEC_STATUS_RULE_GET("rule_get"),
    SPEC_STATUS_RULE_PARSE("rule_parse"),
    SPEC_STATUS_RULE_RUN("rule_run"),
    SPEC_STATUS_RULE_RESULT("rule_result");
    
    public final String value;

    private SpecStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
