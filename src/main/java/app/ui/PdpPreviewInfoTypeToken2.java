/*
 * Gson TypeToken subclass that captures PdpPreviewInfo as a full generic type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo;

public final class PdpPreviewInfoTypeToken2 extends TypeToken<PdpPreviewInfo> {
}
