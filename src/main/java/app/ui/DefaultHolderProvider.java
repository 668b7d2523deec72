/*
 * Returns the shared default RecorderViewModel taken from RecorderViewModel.defaultHolder.
 */
package app.ui;

public final class DefaultHolderProvider {
    public static RecorderViewModel getDefaultHolder() {
        return RecorderViewModel.defaultHolder.getValue();
    }
}
