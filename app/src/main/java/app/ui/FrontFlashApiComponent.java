/*
 * Component contract for flash modes: checking availability, querying modes and the next mode,
 * applying, setting or cycling a mode, setting options, and observing the mode as a flow.
 */
package app.ui;

public interface FrontFlashApiComponent extends ComponentMarker {
    void applyFlashMode(int flashMode);

    void cycleFlashMode();

    LiveDataSourceAdapter<Integer> getFlashModeFlow();

    int getFlashModes();

    int getNextFlashMode();

    boolean isFlashAvailable();

    void setFlashMode(int flashMode);

    void setFlashOptions(boolean firstOption, boolean secondOption, boolean thirdOption);
}
