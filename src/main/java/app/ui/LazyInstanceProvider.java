/*
 * Returns the lazily created SceneFlagStore held by its instance holder.
 */
package app.ui;

public final class LazyInstanceProvider {
    public static SceneFlagStore getInstance() {
        return SceneFlagStore.instanceHolder.getValue();
    }
}
