/*
 * Captures AnchorProductInfo as a Gson TypeToken so JSON can be deserialized into that type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo;

public final class AnchorProductInfoType extends TypeToken<AnchorProductInfo> {
    public AnchorProductInfoType() {
        super();
    }
}
