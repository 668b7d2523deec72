/*
 * Zero-argument lambda that reads the cla_desc_transl_further_optimization boolean setting on each
 * call; ClaDescTranslFurtherHolder wraps it in a Lazy so it runs once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClaDescTranslFurtherProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public ClaDescTranslFurtherProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "cla_desc_transl_further_optimization", true, false);
    }
}
