/*
 * A TemplateListCallback2 whose six callbacks all do nothing, for places that need a listener but
 * not the results.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import webcast.api.sub.TemplateListData;

public final class EmptySubscriptionCallback implements TemplateListCallback2 {

    @Override
    public final void onStart() {
    }

    @Override
    public final void onTemplates(long count, TemplateListData templateListData) {
    }

    @Override
    public final void onProducts(Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> map, ExtraCallbackData extraCallbackData) {
    }

    @Override
    public final void onMessage(String msg) {
    }

    /**
     * httpCode, templateCount and offlineCount are received and discarded, like every other
     * argument in this class.
     */
    @Override
    public final void onResult(int httpCode, int templateCount, int offlineCount, String message, ExtraCallbackData extra) {
    }

    @Override
    public final void onError(int errorCode, String message) {
    }
}
