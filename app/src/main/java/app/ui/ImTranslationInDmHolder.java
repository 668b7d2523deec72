/*
 * Lazily holds the "im_translation_in_dm_ba" integer plus a second flag built by
 * BusinessInboxEligibilityFlag; each is computed on its own first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImTranslationInDmHolder {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new ImTranslationInDmProvider());

    public static final Lazy<Boolean> businessInboxEligibility =
            LazyKt.lazy(new BusinessInboxEligibilityFlag());
}
