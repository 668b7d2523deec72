/*
 * Describes an outreach rule by id and control scope; ExitBlockPeriodLog prints getRuleId.
 */
package app.ui;

public interface OutreachRuleInfo {
    String getControlScope();

    String getRuleId();
}
