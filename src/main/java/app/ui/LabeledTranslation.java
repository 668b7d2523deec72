/*
 * Result of translating labeled data: the same key list and the translated label, which is null
 * when the input label was null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.IAdTranslationData;

import java.util.List;

public final class LabeledTranslation implements IAdTranslationData {
    public final List<String> keys;
    public final TranslatedLabel label;

    public LabeledTranslation(List<String> list, TranslatedLabel translatedLabel) {
        this.keys = list;
        this.label = translatedLabel;
    }
}
