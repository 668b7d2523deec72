/*
 * Subclassing Gson's TypeToken keeps the List-of-Region generic type readable at runtime for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;

import java.util.List;

public final class RegionListTypeToken3 extends TypeToken<List<? extends Region>> {
}
