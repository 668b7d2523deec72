/*
 * Captures List<? extends Region> so Gson can deserialize JSON arrays into region lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;

import java.util.List;

final class RegionListToken extends TypeToken<List<? extends Region>> {
    public RegionListToken() {
        super();
    }
}
