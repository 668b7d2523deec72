/*
 * Receives the outcome of an environment check as an EnvCheckResult.
 */
package app.ui;

public interface EnvCheckCallback {
    void onEnvCheckResult(EnvCheckResult result);
}
