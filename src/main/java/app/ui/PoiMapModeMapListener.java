/*
 * Reacts to map-mode lifecycle events by switching the map controller on or off through the
 * event's map view model, then refreshing its cluster manager. Creating the fragment resets the
 * event, and stop behaves exactly like pause.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModeMapVM;

public final class PoiMapModeMapListener implements MapModeListener {
    @Override
    public final void onFragmentCreated(final MapModeEvent mapModeEvent, final HostActivity hostActivity, final Fragment fragment) {
        mapModeEvent.reset();
    }

    @Override
    public final void pauseMap(final MapModeEvent mapModeEvent) {
        final PoiMapModeMapVM mapVm = mapModeEvent.mapVm;
        // A missing view model or controller makes pause skip quietly, with no refresh.
        if (mapVm != null) {
            final MapController modeState = mapVm.modeState;
            if (modeState != null) {
                modeState.setMapEnabled(false);
                modeState.getClusterManager().refresh();
            }
        }
    }

    @Override
    public final void resumeMap(final MapModeEvent mapModeEvent) {
        // Resume does nothing while ChatFeatureGate is off, yet pause still disables the map, so
        // with the gate off the map stays disabled after a pause or stop.
        if (!ChatFeatureGate.isEnabled()) {
            return;
        }
        final PoiMapModeMapVM mapVm = mapModeEvent.mapVm;
        if (mapVm != null) {
            final MapController modeState = mapVm.modeState;
            if (modeState != null) {
                modeState.setMapEnabled(true);
                modeState.getClusterManager().refresh();
            }
        }
    }

    @Override
    public final void stopMap(final MapModeEvent mapModeEvent) {
        pauseMap(mapModeEvent);
    }

    @Override
    public final void release() {
    }
}
