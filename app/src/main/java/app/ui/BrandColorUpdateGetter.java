/*
 * Supplies the integer at "brand_color_update" from the primary settings provider; every invoke
 * queries the provider again, so caching is left to BrandColorUpdateHolder.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BrandColorUpdateGetter extends Lambda<Integer> implements Function0<Integer> {
    public BrandColorUpdateGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                "brand_color_update",
                true
        );
    }
}
