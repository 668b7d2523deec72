/*
 * Gson TypeToken for parsing JSON into a PdpPreviewInfo.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo;

public final class PdpPreviewInfoType extends TypeToken<PdpPreviewInfo> {
}
