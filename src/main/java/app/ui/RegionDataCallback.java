package app.ui;

import com.google.gson.n;

/**
 * onData receives an n; onEmpty carries no data at all.
 */
public interface RegionDataCallback {
    void onData(n regionData);

    void onEmpty();
}
