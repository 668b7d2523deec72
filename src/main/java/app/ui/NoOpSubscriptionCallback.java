/*
 * TemplateListCallback2 with only empty method bodies: each event it receives, from onStart
 * through onError, is accepted and discarded.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import webcast.api.sub.TemplateListData;

public final class NoOpSubscriptionCallback implements TemplateListCallback2 {
    @Override
    public void onStart() {
    }

    @Override
    public void onMessage(String message) {
    }

    /**
     * Error code, event code, retry count, token id and extra data are all ignored.
     */
    @Override
    public void onFailure(
            int errorCode,
            int eventCode,
            int retryCount,
            String tokenId,
            ExtraCallbackData extra
    ) {

    }

    /**
     * Neither the product map nor its lists are read, so nothing in them is changed here.
     */
    @Override
    public void onProducts(
            Map<String,
                    ? extends List<SubscriptionProductDetailWithTemplateInfo>
                    > map,
            ExtraCallbackData extra
    ) {

    }

    @Override
    public void onTemplates(long anchorId, TemplateListData data) {

    }

    @Override
    public void onError(int errorCode, String message) {
    }
}
