package app.ui;

import com.google.gson.JsonObject;

/**
 * onData receives a JsonObject; onEmpty carries no data at all.
 */
public interface RegionDataCallback {
    void onData(JsonObject regionData);

    void onEmpty();
}
