/*
 * Callback that receives a complete list of translated regions.
 */
package app.ui;

import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion;

import java.util.List;

public interface RegionListener {
    void onRegionsChanged(List<TranslatedRegion> regions);
}
