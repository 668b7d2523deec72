/*
 * Type token capturing GetLandingShopTabResponse so Gson can deserialize into that exact generic
 * type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.ug.landing.GetLandingShopTabResponse;

public final class LandingShopTabResponseType extends TypeToken<GetLandingShopTabResponse> {
}
