/*
 * Gson TypeToken subclass that captures InsuranceInfo as a concrete type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;

public final class InsuranceInfoTypeToken2 extends TypeToken<InsuranceInfo> {
}
