/*
 * Lambda returning the raw show_poi_vertical_search int on every invoke;
 * ShowPoiVerticalSearchHolder caches it through a Lazy so the read happens once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowPoiVerticalSearchFlag extends Lambda<Integer> implements Function0<Integer> {
    public ShowPoiVerticalSearchFlag() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "show_poi_vertical_search", true);
    }
}
