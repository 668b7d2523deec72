/*
 * Extends the resource source with a flow of the enabled state.
 */
package app.ui;

public interface AILiveSwitchApi extends ResourceSource2 {
    LiveDataSourceAdapter<Boolean> getEnabledFlow();
}
