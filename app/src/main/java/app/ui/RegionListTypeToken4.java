/*
 * Gson TypeToken that captures the generic type List<? extends Region> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;

import java.util.List;

public final class RegionListTypeToken4 extends TypeToken<List<? extends Region>> {
}
