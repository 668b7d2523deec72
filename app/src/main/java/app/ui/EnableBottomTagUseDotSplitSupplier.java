/*
 * Reads the boolean setting enable_bottom_tag_use_dot_split from the primary provider, passing
 * true then false after the key. The holder's lazy runs it once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableBottomTagUseDotSplitSupplier extends Lambda implements Function0 {
    public EnableBottomTagUseDotSplitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_bottom_tag_use_dot_split", true, false);
    }
}
