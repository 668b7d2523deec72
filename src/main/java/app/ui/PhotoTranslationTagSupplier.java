package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoTranslationTagSupplier extends LambdaBase implements Function0<String> {
    public PhotoTranslationTagSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        // The tag string is returned without trimming, validation or null substitution.
        return ExperimentSettings.getPrimaryProvider().getString(31744, "photo_translation_feature_flag_tag", "", true);
    }
}
