package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ml.feature.flash.FlashFreeRideConfig;

import java.util.Map;

/** TypeToken literal for {@code Map<String, ? extends FlashFreeRideConfig>}. */
public final class FreeRideConfigMapType extends TypeToken<Map<String, ? extends FlashFreeRideConfig>> {}
