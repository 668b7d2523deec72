/*
 * Holds the cla_show_see_translation_flag string behind a Lazy that is filled by its supplier.
 */
package app.ui;

import kotlin.Lazy;

public final class SeeTranslationFlag {

    public static final Lazy<String> value = LazyFactory.create(new SeeTranslationFlagSupplier());
}
