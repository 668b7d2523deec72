/*
 * Gson TypeToken that captures the InsuranceInfo type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;

public final class InsuranceInfoTypeToken3 extends TypeToken<InsuranceInfo> {
}
