/*
 * Gson type token used to deserialize JSON into LocationInfo.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.api.model.LocationInfo;

public final class LocationInfoTypeToken extends TypeToken<LocationInfo> {}
