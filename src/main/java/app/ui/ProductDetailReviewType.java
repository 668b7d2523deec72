/*
 * Gson TypeToken that captures ProductDetailReview for JSON conversion calls.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetailReview;

public final class ProductDetailReviewType extends TypeToken<ProductDetailReview> {}
