/*
 * Wraps PayResultTrackData in a Gson TypeToken for Gson calls.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResultTrackData;

public final class PayResultTrackDataToken extends TypeToken<PayResultTrackData> {}
