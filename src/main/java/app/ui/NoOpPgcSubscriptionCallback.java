/*
 * PgcTemplateListCallback whose methods all have empty bodies, so any start, message, product,
 * template, error or failure event given to it is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class NoOpPgcSubscriptionCallback implements PgcTemplateListCallback {
    @Override
    public void onStart() {

    }

    @Override
    public void onMessage(String status) {

    }

    /**
     * The product map and extra data are neither read nor kept.
     */
    @Override
    public void onProducts(
            Map<String,
                    ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>
                    > map,
            PgcExtraCallbackData extra
    ) {

    }

    @Override
    public void onTemplates(long userId, PGCTemplateListData data) {

    }

    @Override
    public void onError(int errorCode, String caller) {
    }

    /**
     * Failures are dropped too; callers get no sign of them from this object.
     */
    @Override
    public void onFailure(
            int errorCode,
            int routeId,
            String eventName,
            PgcExtraCallbackData extra
    ) {
    }
}
