/*
 * Gson type token for a list of FeatureGroup, which keeps the generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.ugc.clientai.core.api.meta.FeatureGroup;

import java.util.List;

public final class FeatureGroupListAltType extends TypeToken<List<? extends FeatureGroup>> {
}
