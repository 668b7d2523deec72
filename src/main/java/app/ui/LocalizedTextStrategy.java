/*
 * Translates a labeled item by looking its label text up in the translation map, keeping the keys
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;
import com.ss.android.ugc.aweme.feed.model.IAdTranslationData;

import java.util.Map;

public final class LocalizedTextStrategy implements TranslationStrategy {
    @Override // app.ui.TranslationStrategy
    public final IAdTranslationData translate(IAdTranslatableData iAdTranslatableData, Map<String, String> map) {
        TranslatedLabel translatedLabel;
        if (!(iAdTranslatableData instanceof LabeledTranslatableData)) {
            return null;
        }
        LabeledTranslatableData labeledTranslatableData = (LabeledTranslatableData) iAdTranslatableData;
        RawLabel rawLabel = labeledTranslatableData.label;
        if (rawLabel == null) {
            // A missing label stays missing in the result.
            translatedLabel = null;
        } else {
            String str = rawLabel.text;
            String str2 = map.get(str);
            // Text not found in the map is kept as is; with map {Buy: Kaufen}, label Buy becomes
            // Kaufen and label Shop stays Shop.
            if (str2 != null) {
                str = str2;
            }
            translatedLabel = new TranslatedLabel(str);
        }
        return new LabeledTranslation(labeledTranslatableData.keys, translatedLabel);
    }
}
