/*
 * Gson TypeToken subclass whose getType reports InsuranceInfo.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;

public final class InsuranceInfoTypeToken extends TypeToken<InsuranceInfo> {
}
