/*
 * Component that exposes a Boolean flag as an observable live-data source adapter.
 */
package app.ui;

public interface BooleanStateHolder extends ComponentMarker {
    LiveDataSourceAdapter<Boolean> observeFlag();
}
