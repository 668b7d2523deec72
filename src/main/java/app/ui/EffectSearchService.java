/*
 * Declares a search component that reads and updates EffectSearchModel entries by key and searches
 * effects or resource items by keyword.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectSearchModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public interface EffectSearchService extends ComponentMarker {
    public static final EffectSearchServiceDefaults DEFAULTS = EffectSearchServiceDefaults.INSTANCE;

    boolean containsEffectIds(String key, List<String> effectIds);

    EffectSearchModel getSearchModel(String key);

    /**
     * Both search methods take a trailing continuation and return Object, the shape of a Kotlin
     * suspend function.
     */
    Object searchEffects(String keyword, boolean refresh, _03KS<? super Result2<? extends List<? extends Effect>>> continuation);

    Object searchResourceItems(String keyword, _03KS<? super Result2<? extends List<? extends ResourceItem>>> continuation);

    boolean updateSearchModels(String key, List<Pair<String, String>> entries, Boolean enabled, Map<String, EffectSearchModel> models);
}
