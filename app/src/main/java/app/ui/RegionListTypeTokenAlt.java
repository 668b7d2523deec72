/*
 * Captures the same List<? extends Region> type as RegionListTypeToken, as a separate token class.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;

import java.util.List;

public final class RegionListTypeTokenAlt extends TypeToken<List<? extends Region>> {
}
