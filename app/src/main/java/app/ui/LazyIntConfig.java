package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Returns the lazily resolved social tab setting as an int.
 */
public final class LazyIntConfig extends Lambda implements Function0 {

    public LazyIntConfig() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Unboxes through Number and boxes again, so any numeric setting comes back as Integer.
        return Integer.valueOf(((Number) SocialTabConfig.socialTabLazy.getValue()).intValue());
    }
}
