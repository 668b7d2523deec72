package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.MapLocateData;

/** TypeToken used by Gson for MapLocateData instances */
public final class MapLocateDataToken2 extends TypeToken<MapLocateData> {
}
