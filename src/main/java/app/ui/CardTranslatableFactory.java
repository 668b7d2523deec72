/*
 * Turns an ad's card infos into translatable card data. Each card with data becomes a plain
 * CardEntry when no keys parse from it, or an ExtendedCardEntry with keys, text specs and labels
 * otherwise; every entry keeps its map key.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.CardStruct;
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CardTranslatableFactory extends AdTranslatableFactoryBase {
    @Override // app.ui.TranslatableFactory
    public final IAdTranslatableData toTranslatable(AwemeRawAd awemeRawAd) {
        Map<String, CardStruct> cardInfos = awemeRawAd.getCardInfos();
        if (cardInfos == null || cardInfos.isEmpty()) {
            // Null or empty card infos give null so the composite factory skips cards.
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, CardStruct> next : cardInfos.entrySet()) {
            String key = next.getKey();
            JSONObject cardData = next.getValue().getCardData();
            // Cards without data are dropped entirely; unlike the Anole factory, no index is kept.
            if (cardData != null) {
                Object value;
                List<String> keys = parseKeys(cardData);
                if (keys == null) {
                    value = new CardEntry(key, cardData);
                } else {
                    List<ItemSpec> texts = parseTexts(keys);
                    value = new ExtendedCardEntry(key, cardData, keys, texts, parseLabels(texts, cardData));
                }
                arrayList.add(value);
            }
        }
        return new CardTranslatableData(Collections.unmodifiableList(arrayList));
    }
}
