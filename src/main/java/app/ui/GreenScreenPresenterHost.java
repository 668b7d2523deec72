/*
 * Component contract for the green screen presenter. It covers listener add and remove, pause,
 * reset and release, a callback setter, a two-flag state setter, an enabled check, and Boolean
 * streams for active, error, loading, ready and visible.
 */
package app.ui;

public interface GreenScreenPresenterHost extends ComponentMarker {
    void addListener(GreenScreenListener greenScreenListener);

    void pause();

    void release();

    void removeListener(GreenScreenListener greenScreenListener);

    void reset();

    boolean isEnabled();

    LiveDataSourceAdapter<Boolean> observeActive();

    LiveDataSourceAdapter<Boolean> observeError();

    LiveDataSourceAdapter<Boolean> observeLoading();

    LiveDataSourceAdapter<Boolean> observeReady();

    LiveDataSourceAdapter<Boolean> observeVisible();

    void setCallback(GreenScreenCallback greenScreenCallback);

    void setState(boolean z, boolean z2);
}
