/*
 * Gson TypeToken subclass that captures ReachCfgData as a type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgData;

public final class ReachCfgTypeToken2 extends TypeToken<ReachCfgData> {
}
