/*
 * Builds the carousel texts of a phase config: an optional plural line comes first, then each
 * listed string in list order.
 */
package app.ui;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public final class ResourceStrings {
    public static final List<String> resolveTexts(PhaseConfig config, Resources resources) {
        // A zero plural id together with an empty id list means there is nothing to show, so an
        // empty list is returned without touching resources.
        if (config.localCarouselLeadingPluralResId == 0 && config.localCarouselStringResIds.isEmpty()) {
            return EmptyList2.INSTANCE;
        }
        ArrayList<String> texts = new ArrayList<>();
        int pluralId = config.localCarouselLeadingPluralResId;
        if (pluralId != 0) {
            int quantity = config.localCarouselPluralQuantity;
            // The quantity picks the plural form and also fills the format argument, so a quantity
            // of 3 yields getQuantityString(id, 3, 3).
            texts.add(resources.getQuantityString(pluralId, quantity, Integer.valueOf(quantity)));
        }
        for (Number id : config.localCarouselStringResIds) {
            texts.add(resources.getString(id.intValue()));
        }
        return texts;
    }
}
