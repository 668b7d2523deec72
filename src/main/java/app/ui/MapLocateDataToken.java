package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.MapLocateData;

/**
 * TypeToken for MapLocateData used by Gson to obtain the parameterized type.
 */
public final class MapLocateDataToken extends TypeToken<MapLocateData> {
}
