/*
 * Gson TypeToken that captures the array type ReviewItem.ReviewCellVO[] for JSON conversion.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.review.viewobject.ReviewItem;

public final class ReviewCellVoArrayType extends TypeToken<ReviewItem.ReviewCellVO[]> {}
