package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commerce.InteractiveBrandedEffectInfo;

/**
 * TypeToken<InteractiveBrandedEffectInfo>
 */
public final class BrandedEffectInfoType extends TypeToken<InteractiveBrandedEffectInfo> {
}
