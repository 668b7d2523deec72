/*
 * Handles the result of the location-picking screen for an AddDateAndLocationVM. Only request code
 * 111 with RESULT_OK is acted on. The "poi_data" extra becomes a LocationInfo that is stored in
 * the view model's LocationState, the state's counter is bumped, and the view model's TF2 is then
 * called even when there is no LocationState.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.ogc.declaration.page.AddDateAndLocationVM;
import com.ss.android.ugc.aweme.ogc.declaration.page.LocationInfo;
import com.ss.android.ugc.aweme.poi.PoiData;

import java.io.Serializable;

public final class AddDateAndLocationResultCallback implements OnActivityResultCallback {
    public final AddDateAndLocationVM viewModel;

    public AddDateAndLocationResultCallback(AddDateAndLocationVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Any other request code, or a cancelled result, leaves the view model untouched.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            LocationState locationState = viewModel.locationState;
            if (locationState != null) {
                // result is dereferenced here, so an OK result must carry a non-null Intent
                // whenever a LocationState exists.
                Serializable poiData = result.getSerializableExtra("poi_data");
                // Stays null when the extra is missing or is not a PoiData, so such a result
                // clears an earlier location instead of keeping it.
                LocationInfo info = null;
                if (poiData instanceof PoiData) {
                    PoiData poiData1 = (PoiData)poiData;
                    if( poiData1 != null ) {
                        String id = poiData1.getId();
                        String name = poiData1.getName();
                        info = new LocationInfo(id, name);
                    }
                }
                locationState.locationInfo = info;
                // Incremented on every accepted result, including one that cleared the location.
                locationState.counter.increment();
            }
            viewModel.TF2();
        }
    }
}
