/*
 * Holds a one-entry static map from the AI_THEATER source to its "video" quota request.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aikit.api.create.QuotaRequestParam;

import java.util.Map;

import kotlin.Pair;

public final class AiTheaterQuotaParams {
	/**
	 * LazyQuotaLimit is read and unboxed once, when this class initializes.
	 */
	public static final Map<Source, QuotaRequestParam> quotaParams = MapUtils.mapOf(new Pair(Source.AI_THEATER, new QuotaRequestParam("video", "ai_theater", null, Integer.valueOf(((Number) LazyQuotaLimit.lazyValue.getValue()).intValue()))));
}
