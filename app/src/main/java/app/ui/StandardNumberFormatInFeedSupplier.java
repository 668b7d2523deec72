/*
 * Reduces the enable_standard_number_format_in_feed integer to a boolean that is true only for 1.
 * Autoboxing turns the comparison into the Boolean that LargeTextMode reads.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StandardNumberFormatInFeedSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "enable_standard_number_format_in_feed", true) == 1;
    }

    public StandardNumberFormatInFeedSupplier() {
        super(0);
    }
}
