/*
 * Holds reassignable static defaults: a RequestContent built with 0, and an empty integer-keyed
 * map of powered text items.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.PoweredTextItem;
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.RequestContent;

import java.util.List;
import java.util.Map;

public final class AIRewriteDefaults {
    public static RequestContent defaultRequestContent = new RequestContent(0);
    public static Map<Integer, ? extends List<PoweredTextItem>> defaultPoweredTexts = MapUtilsKt.emptyMap();
}
