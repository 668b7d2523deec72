/*
 * Builds translatable data from an ad's frontend JSON when that JSON exists and yields keys,
 * deriving text specs from the keys and label specs from the texts plus the data.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;

import java.util.List;

import org.json.JSONObject;

public final class FrontendTranslatableFactory extends AdTranslatableFactoryBase {
    @Override // app.ui.TranslatableFactory
    public final IAdTranslatableData toTranslatable(AwemeRawAd awemeRawAd) {
        JSONObject frontendData = awemeRawAd.getFrontendData();
        if (frontendData == null) {
            return null;
        }
        List<String> keys = parseKeys(frontendData);
        if (keys == null) {
            // There is no keyless fallback here, unlike the card and Anole factories; no keys
            // means null.
            return null;
        }
        List<ItemSpec> texts = parseTexts(keys);
        return new FrontendTranslatableData(frontendData, keys, texts, parseLabels(texts, frontendData));
    }
}
