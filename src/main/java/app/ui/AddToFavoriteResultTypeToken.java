/*
 * Gson TypeToken subclass that captures AddToFavoriteData as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.AddToFavoriteData;

public final class AddToFavoriteResultTypeToken extends TypeToken<AddToFavoriteData> {
}
