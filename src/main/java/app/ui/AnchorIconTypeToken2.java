/*
 * Gson type token subclass that captures the AnchorIcon type for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.common.model.AnchorIcon;

public final class AnchorIconTypeToken2 extends TypeToken<AnchorIcon> {
}
