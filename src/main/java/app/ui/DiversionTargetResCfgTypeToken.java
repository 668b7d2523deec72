/*
 * Subclasses TypeToken so getType() reports DiversionTargetResCfg for Gson parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.ug.common.model.DiversionTargetResCfg;

public final class DiversionTargetResCfgTypeToken extends TypeToken<DiversionTargetResCfg> {
}
