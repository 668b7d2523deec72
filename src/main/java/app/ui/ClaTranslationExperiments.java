/*
 * Holds the default translation config and three deferred values: the resolved config and two
 * boolean flags derived from it. The accessors unbox those flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.exp.CLABizCompTranslationConfig;

public final class ClaTranslationExperiments {
    /**
     * Static fields initialize in textual order, so this default exists before any supplier
     * created below could read it.
     */
    public static final CLABizCompTranslationConfig claTranslationConfig = new CLABizCompTranslationConfig(false, false);
    public static final DeferredValue claTranslationConfigLazy = LazyFactory.create(new ClaTranslationConfigSupplier());
    public static final DeferredValue genericTranslationEnabledLazy = LazyFactory.create(new ClaGenericTranslationFlag());
    public static final DeferredValue halfScreenTranslationEnabledLazy = LazyFactory.create(new ClaHalfScreenTranslationFlag());

    public static boolean isGenericTranslationEnabled() {
        // The cast relies on ClaGenericTranslationFlag yielding a Boolean; unboxing then gives the
        // primitive.
        return ((Boolean) genericTranslationEnabledLazy.getValue()).booleanValue();
    }

    public static boolean isHalfScreenTranslationEnabled() {
        // Reflects both conditions combined in ClaHalfScreenTranslationFlag.
        return ((Boolean) halfScreenTranslationEnabledLazy.getValue()).booleanValue();
    }
}
