/*
 * Returns the shared ExperimentProvider held in its lazyInstance field.
 */
package app.ui;

public final class DefaultProviderHolder {
    public static ExperimentProvider getProvider() {
        return ExperimentProvider.lazyInstance.getValue();
    }
}
