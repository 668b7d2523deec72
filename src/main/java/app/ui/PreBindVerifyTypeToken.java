/*
 * Captures the PipoPreBindVerifyResp type as a Gson TypeToken so its generic type information
 * stays available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoPreBindVerifyResp;

public final class PreBindVerifyTypeToken extends TypeToken<PipoPreBindVerifyResp> {
}
