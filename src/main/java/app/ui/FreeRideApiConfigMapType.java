package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ml.feature.flash.FlashCommonFreeRideApiConfig;

import java.util.Map;

/** TypeToken literal for {@code Map<String, ? extends FlashCommonFreeRideApiConfig>}. */
public final class FreeRideApiConfigMapType extends TypeToken<Map<String, ? extends FlashCommonFreeRideApiConfig>> {}
