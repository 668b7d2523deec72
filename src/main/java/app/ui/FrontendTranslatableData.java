/*
 * Translatable form of an ad's frontend JSON: the original object, the keys parsed from it, the
 * text specs derived from those keys and the label specs derived from texts and data.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;

import java.util.List;

import org.json.JSONObject;

public final class FrontendTranslatableData implements IAdTranslatableData {
    public final JSONObject frontendData;
    public final List<String> keys;
    public final List<ItemSpec> texts;
    public final List<LabelSpec> labels;

    public FrontendTranslatableData(JSONObject jSONObject, List<String> list, List<ItemSpec> list2, List<LabelSpec> list3) {
        this.frontendData = jSONObject;
        this.keys = list;
        this.texts = list2;
        this.labels = list3;
    }
}
