/*
 * Gson type token for a List of FeatureGroup, used in generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.ugc.clientai.core.api.meta.FeatureGroup;

import java.util.List;

public final class FeatureGroupListType extends TypeToken<List<? extends FeatureGroup>> {
}
