/*
 * Holds a one-entry static map from the AI_THEATER_CAMEO_RECORD source to its "cameo" quota
 * request.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aikit.api.create.QuotaRequestParam;

import java.util.Map;

import kotlin.Pair;

public final class AiTheaterCameoQuotaParams {
	/**
	 * The limit is read from LazyCameoQuotaLimit once, when this class initializes.
	 */
	public static final Map<Source, QuotaRequestParam> quotaParams = MapUtils.mapOf(new Pair(Source.AI_THEATER_CAMEO_RECORD, new QuotaRequestParam("cameo", "ai_theater", null, Integer.valueOf(((Number) LazyCameoQuotaLimit.lazyValue.getValue()).intValue()))));
}
