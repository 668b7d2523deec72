/*
 * FetchCallback that ignores both the before-save and the after-save notifications.
 */
package app.ui;

import com.google.gson.n;
import com.tiktok.ef.absettings.api.IABSettingsApi;

public final class NoOpFetchCallback implements IABSettingsApi.FetchCallback {
    @Override
    public final void onAfterSaveToDB(n old, n fresh) {
    }

    @Override
    public final void onBeforeSaveToDB() {
    }
}
