/*
 * A second TypeToken subclass for OecInitData with the same declared type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.data.OecInitData;

public final class OecInitDataTypeAlt extends TypeToken<OecInitData> {
}
