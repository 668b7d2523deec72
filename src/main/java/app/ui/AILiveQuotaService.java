/*
 * Declares quota checks and a refresh of the quota cache tied to a refresh scene.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene;

public interface AILiveQuotaService extends ComponentMarker {
    boolean canRefreshQuota();

    boolean hasQuota();

    void refreshQuotaCache(RefreshQuotaScene scene);
}
