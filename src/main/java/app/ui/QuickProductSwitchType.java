/*
 * Gson TypeToken subclass whose type argument lets Gson recover QuickProductSwitch as a runtime
 * type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.quickproduct.QuickProductSwitch;

public final class QuickProductSwitchType extends TypeToken<QuickProductSwitch> {
}
