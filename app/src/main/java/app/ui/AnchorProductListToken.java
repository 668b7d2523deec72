/*
 * Captures the generic type List of AnchorProductInfoModel subtypes in a Gson TypeToken subclass,
 * so Gson can deserialize into that list type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel;

import java.util.List;

public final class AnchorProductListToken extends TypeToken<List<? extends AnchorProductInfoModel>> {
    public AnchorProductListToken() {
    }
}
