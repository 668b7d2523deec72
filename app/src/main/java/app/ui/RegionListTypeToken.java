/*
 * Subclassing TypeToken fixes the generic type List<? extends Region>, so Gson can read it at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;

import java.util.List;

public final class RegionListTypeToken extends TypeToken<List<? extends Region>> {
}
