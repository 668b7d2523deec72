/*
 * Mutable option bag that SearchLiveCardProvider creates and hands to its configurator. It holds
 * suppliers for header and extras maps, a display index, an aspect ratio, a params listener, and
 * horizontal and autoplay switches. All of these are set after construction, not through the
 * constructor.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchCardConfigOptions extends BaseConfig2 {
    public Function0<? extends Map<String, String>> extrasProvider = null;
    public Function0<? extends Map<String, String>> headersProvider = null;
    /**
     * Defaults to -1 until a configurator assigns it.
     */
    public int displayIndex = -1;
    /**
     * Boxed, so it stays null when no ratio is configured.
     */
    public Float ratio = null;
    public Function1<? super ItemMobParam, Unit> paramsListener = null;
    public boolean isHorizontal = false;
    public boolean isAutoPlay = false;

    public SearchCardConfigOptions() {
        this(null);
    }

    // The argument is ignored; all fields start at their defaults.
    public SearchCardConfigOptions(Object marker) {
    }
}
