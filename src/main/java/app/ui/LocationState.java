/*
 * Mutable holder for a location id, the chosen LocationInfo, and a counter starting at zero that
 * AddDateAndLocationResultCallback increments on each accepted result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.declaration.page.LocationInfo;

public final class LocationState {

    public Long id;
    public LocationInfo locationInfo;
    public final AtomicCounter counter;

    public LocationState(Long id, LocationInfo locationInfo) {
        this.id = id;
        this.locationInfo = locationInfo;
        this.counter = new AtomicCounter(0);
    }

}
