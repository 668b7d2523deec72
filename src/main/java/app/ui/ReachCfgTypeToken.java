/*
 * Gson type token for deserializing JSON into ReachCfgData.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgData;

public final class ReachCfgTypeToken extends TypeToken<ReachCfgData> {
}
