/*
 * Turns an ad's Anole components into translatable data. Each component's data map is serialized
 * to JSON; when keys parse from it the component becomes a tracked component carrying text and
 * label specs, otherwise an indexed one. The results go into an unmodifiable list inside
 * AnoleTranslatable.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnoleTranslatableFactory extends AdTranslatableFactoryBase {
    @Override // app.ui.TranslatableFactory
    public final IAdTranslatableData toTranslatable(AwemeRawAd awemeRawAd) throws JSONException {
        AnoleModel anoleModel = awemeRawAd.getAnoleModel();
        // No model or no components means nothing to translate; null lets the composite factory
        // skip this source.
        if (anoleModel == null) {
            return null;
        }
        Map<String, AnoleComponentModel> components = anoleModel.getComponents();
        if (components == null || components.isEmpty()) {
            return null;
        }
        // i counts every map entry, including entries skipped for missing data, so an index is the
        // entry's position in map iteration order, not in the output list; if the second of three
        // entries has null data, the output holds indices 0 and 2.
        int i = 0;
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, AnoleComponentModel> entry : components.entrySet()) {
            Object value = null;
            AnoleComponentModel value2 = entry.getValue();
            String type = value2.getType();
            Map<String, Object> data = value2.getData();
            if (data != null) {
                String json = GsonHelper2.toJson(data);
                if (json != null) {
                    // Building the JSONObject can throw JSONException, which propagates as the
                    // method declares.
                    JSONObject jSONObject = new JSONObject(json);
                    List<String> keys = parseKeys(jSONObject);
                    if (keys == null) {
                        value = new AnoleIndexedComponent(i, type, AnoleDataParser.parse(jSONObject));
                    } else {
                        List<ItemSpec> texts = parseTexts(keys);
                        value = new AnoleTrackedComponent(i, type, AnoleDataParser.parse(jSONObject), keys, texts, parseLabels(texts, jSONObject));
                    }
                }
            }
            if (value != null) {
                arrayList.add(value);
            }
            i++;
        }
        return new AnoleTranslatable(Collections.unmodifiableList(arrayList));
    }
}
