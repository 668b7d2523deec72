/*
 * Supplies the photo_translation_feature_flag_tag string from the primary provider, passing an
 * empty string beside the key, and returns it unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoTranslationTagSupplier extends Lambda<String> implements Function0<String> {
    public PhotoTranslationTagSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return SettingsManager2.getPrimaryProvider().getString(31744, "photo_translation_feature_flag_tag", "", true);
    }
}
