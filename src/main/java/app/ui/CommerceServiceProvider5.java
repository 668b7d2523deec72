/*
 * Returns the commerce service that CommerceService creates with a false flag. If creation yields
 * null, it falls back to an EmptyCommerceService, so callers never receive null.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.sdk.service.CommerceService;
import com.ss.android.ugc.aweme.commerce.service.EmptyCommerceService;
import com.ss.android.ugc.aweme.commerce.service.ICommerceService;

public final class CommerceServiceProvider5 {
    public static final ICommerceService getCommerceService() {
        ICommerceService createICommerceServicebyMonsterPlugin = CommerceService.createICommerceServicebyMonsterPlugin(false);
        if (createICommerceServicebyMonsterPlugin == null) {
            // Each null result builds a fresh EmptyCommerceService; nothing is cached between
            // calls.
            createICommerceServicebyMonsterPlugin = new EmptyCommerceService();
        }
        return createICommerceServicebyMonsterPlugin;
    }
}
