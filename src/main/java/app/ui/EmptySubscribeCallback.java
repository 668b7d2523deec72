/*
 * No-op PgcSource whose six callbacks all return at once without reading their arguments. It suits
 * callers that must supply a listener but have no use for product, template, failure or message
 * results. Because no argument is dereferenced, null arguments are harmless, and with no state one
 * instance can be shared.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import webcast.api.pgc_sub.PGCTemplateListData;

/**
 * 对 PgcSource 接口的空实现，所有回调均不做任何处理。
 */
public final class EmptySubscribeCallback implements PgcSource {

	@Override
	public final void onProductMap(
            Map<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap,
            PgcExtraCallbackData extra
    ) {
        // 空实现
	}

	@Override
	public final void onTemplates(
            long timestamp,
            PGCTemplateListData templateList
    ) {
        // 空实现
	}

	@Override
	public final void onFailure(
            int errorCode,
            int failureType,
            String message,
            PgcExtraCallbackData extra
    ) {
        // 空实现
	}

	@Override
	public final void onEmpty() {
        // 空实现
	}

	@Override
	public final void onMessage(
            String message
    ) {
        // 空实现
	}

	@Override
	public final void onError(
            int code,
            String msg
    ) {
        // 空实现
	}
}
