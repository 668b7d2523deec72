/*
 * Translates AnoleTranslatable data with a text map. Indexed components become empty translated
 * components; tracked components have their raw JSON rewritten by resolveJson from the item specs
 * and the map, re-parsed into a new holder, and their label nodes resolved with the map.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;
import com.ss.android.ugc.aweme.feed.model.IAdTranslationData;

import java.util.ArrayList;
import java.util.Map;

public final class AnoleTranslationBuilder extends TranslationStrategyBase {
    @Override // app.ui.TranslationStrategy
    public final IAdTranslationData translate(IAdTranslatableData iAdTranslatableData, Map<String, String> map) {
        if (!(iAdTranslatableData instanceof AnoleTranslatable)) {
            // A null result signals that this strategy does not handle the input.
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (AnoleComponent2 anoleComponent2 : ((AnoleTranslatable) iAdTranslatableData).items) {
            Object obj = null;
            if (anoleComponent2 instanceof AnoleIndexedComponent) {
                // Indexed components carry no keys, so an empty entry keeps their slot in the
                // output order.
                obj = new EmptyTranslatedComponent();
            } else if (anoleComponent2 instanceof AnoleTrackedComponent) {
                AnoleTrackedComponent anoleTrackedComponent = (AnoleTrackedComponent) anoleComponent2;
                String str = anoleTrackedComponent.type;
                AnoleDataHolder anoleDataHolder = anoleTrackedComponent.holder;
                obj = new AnoleTranslatedComponent(str, AnoleDataParser.parse(TranslationStrategyBase.resolveJson(anoleDataHolder.rawData, anoleTrackedComponent.items, map)), anoleTrackedComponent.keys, anoleTrackedComponent.items, TranslationStrategyBase.resolveNodes(anoleTrackedComponent.nodes, map));
            }
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        // Unlike the list strategy, this returns data even when the list is empty.
        return new AnoleTranslationData(arrayList);
    }
}
