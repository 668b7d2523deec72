/*
 * Holds the photo_translation_feature_flag_tag string behind a Lazy that is filled by its
 * supplier.
 */
package app.ui;

import kotlin.Lazy;

public final class PhotoTranslationTag {

    public static final Lazy<String> value = LazyFactory.create(new PhotoTranslationTagSupplier());
}
