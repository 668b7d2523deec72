/*
 * Receives a location, either on its own or together with an index.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.LocationObject;

public interface LocationObjectCallback {
    void onLocation(LocationObject location);

    void onLocationIndexed(int index, LocationObject location);
}
