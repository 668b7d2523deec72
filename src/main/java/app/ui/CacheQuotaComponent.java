/*
 * Component contract that exposes a CacheQuota object and an integer quota limit.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.CacheQuota;

public interface CacheQuotaComponent extends ComponentMarker {

    CacheQuota getCacheQuota();

    int getQuotaLimit();
}
