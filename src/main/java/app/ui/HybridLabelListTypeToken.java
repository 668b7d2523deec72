/*
 * Gson type token that keeps the generic type List<? extends AwemeHybridLabelModel> available at
 * runtime for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AwemeHybridLabelModel;

import java.util.List;

public final class HybridLabelListTypeToken extends TypeToken<List<? extends AwemeHybridLabelModel>> {
}
