/*
 * Kotlin no-argument function that builds the common tag map tech_end=mobile and tech_aspect=log;
 * LogManagerHolder evaluates it lazily, once.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TechTagsProvider extends Lambda implements Function0 {
    public TechTagsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MapUtils.mapOf(new Pair("tech_end", "mobile"), new Pair("tech_aspect", "log"));
    }
}
