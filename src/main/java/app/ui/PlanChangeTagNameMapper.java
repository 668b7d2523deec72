/*
 * Maps a PackageItem to its name() lowercased with the root locale, so RESIGN_UP becomes
 * "resign_up" on any device locale.
 */
package app.ui;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlanChangeTagNameMapper extends Lambda implements Function1 {

    public PlanChangeTagNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PackageItem) obj).name().toLowerCase(Locale.ROOT);
    }
}
