/*
 * Captures the full generic type Response<ListReviewData> so that Gson can deserialize the nested
 * generic payload.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ListReviewData;

public final class ListReviewResponseType extends TypeToken<Response<ListReviewData>> {
}
