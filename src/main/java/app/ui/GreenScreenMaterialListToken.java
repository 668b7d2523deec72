/*
 * Gson type token that keeps the List<GreenScreenMaterial> element type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.GreenScreenMaterial;

import java.util.List;

public class GreenScreenMaterialListToken extends TypeToken<List<GreenScreenMaterial>> {
}
