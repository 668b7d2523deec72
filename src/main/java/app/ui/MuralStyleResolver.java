/*
 * Resolves per-label image and text styles from a title's extra style by key. When the key has no
 * usable entry, both lookups use the map's "-1" entry instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.ImageStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.title.ImageLabelStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.title.TitleExtraStyle;

import java.util.Map;

public final class MuralStyleResolver {
    /**
     * Also falls back when the key's entry exists but its style is null. Returns null when the map
     * is null or when neither lookup yields a style.
     */
    public static final ImageStyle resolveImageStyle(TitleExtraStyle titleExtraStyle, String str) {
        ImageStyle imageStyle;
        ImageLabelStyle imageLabelStyle;
        Map<String, ImageLabelStyle> imageStyle2 = titleExtraStyle.getImageStyle();
        ImageStyle imageStyle3 = null;
        if (!(imageStyle2 == null || (imageLabelStyle = imageStyle2.get(str)) == null || (imageStyle = imageLabelStyle.style) == null)) {
            return imageStyle;
        }
        // "-1" holds the fallback style
        Map<String, ImageLabelStyle> imageStyle4 = titleExtraStyle.getImageStyle();
        if (imageStyle4 != null) {
            ImageLabelStyle imageLabelStyle2 = imageStyle4.get("-1");
            if (imageLabelStyle2 != null) {
                imageStyle3 = imageLabelStyle2.style;
            }
        }
        return imageStyle3;
    }

    /**
     * Same order for text styles: the key's entry wins, then the "-1" entry. A null map gives
     * null, and the result is also null when "-1" is absent.
     */
    public static final TextStyle resolveTextStyle(TitleExtraStyle titleExtraStyle, String str) {
        Map<String, TextStyle> labelStyle = titleExtraStyle.getLabelStyle();
        if (labelStyle != null) {
            TextStyle textStyle = labelStyle.get(str);
            if (textStyle != null) {
                return textStyle;
            }
        }
        Map<String, TextStyle> labelStyle2 = titleExtraStyle.getLabelStyle();
        if (labelStyle2 != null) {
            return labelStyle2.get("-1");
        }
        return null;
    }
}
