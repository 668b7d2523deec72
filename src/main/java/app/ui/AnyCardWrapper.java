/*
 * Adapts a TakoAnyCard to ChatCard. For category-2 cards, getTemplatesParam reads the templates
 * query parameter from the card's schema URI, and getRawData parses the card's raw JSON into a
 * map.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoAnyCard;

import java.util.Map;

public final class AnyCardWrapper implements ChatCard, LiveMessageMarker {
    public final TakoAnyCard card;

    public AnyCardWrapper(TakoAnyCard card) {
        this.card = card;
    }

    @Override
    public String getTemplatesParam() {
        TakoAnyCard any = this.card;
        if (any != null) {
            Integer category = any.category;
            // Only category 2 reads the schema. A null category, any other value or a missing
            // parameter returns the empty string.
            if (category != null && category == 2) {
                String value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        UriProtector.parse(any.schema), "templates");
                if (value != null) {
                    return value;
                }
            }
        }
        return "";
    }

    @Override
    public Map<String, Object> getRawData() {
        TakoAnyCard any = this.card;
        // A null card and a null rawData both reach the parser as null, which yields an empty map.
        String json = any != null ? any.rawData : null;
        return JsonMapParser4.parseJsonToMap(json);
    }
}
