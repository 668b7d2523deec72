/*
 * Gson type token that captures the InsuranceInfo type for JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;

public final class InsuranceInfoTypeToken extends TypeToken<InsuranceInfo> {
}
