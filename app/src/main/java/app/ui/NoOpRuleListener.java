/*
 * RuleListener that ignores onRuleDone; FrequencyContext's constructor accepts only this type.
 */
package app.ui;

public final class NoOpRuleListener implements RuleListener {

    @Override
    public final void onRuleDone() {
        // No-op implementation
    }
}
