/*
 * Gson TypeToken that captures ReviewItem.ReviewCellVO[], the same type as ReviewCellVoArrayType.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.review.viewobject.ReviewItem;

public final class ReviewCellVoArrayType2 extends TypeToken<ReviewItem.ReviewCellVO[]> {}
