/*
 * Gson TypeToken subclass that captures PdpPreviewInfo as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo;

public final class PdpPreviewInfoTypeToken extends TypeToken<PdpPreviewInfo> {
}
