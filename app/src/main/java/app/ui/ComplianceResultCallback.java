/*
 * Callback taking two int results; NewUserComplianceListener acts only when the first is 19.
 */
package app.ui;

public interface ComplianceResultCallback {
    void onComplianceResult(int i, int i2);
}
