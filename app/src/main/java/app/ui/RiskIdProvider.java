/*
 * Declares accessors returning two risk-id strings, a custom one and a plain one.
 */
package app.ui;

public interface RiskIdProvider {
    String getCustomRiskId();

    String getRiskId();
}
