/*
 * Builds a ProfileContent from a JSON object: a list of icons, optional label and number configs,
 * and a use_content flag. The icon list is read element by element through ListAdapter with a new
 * IconConfigAdapter, and the label and number configs come from their own parsers.
 * ProfileCardPanelParser calls it from above, and it calls LabelConfigParser and
 * NumberConfigParser below, all on one shared reader.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.ProfileContent;

import java.io.IOException;

final public class ProfileContentParser implements JsonTypeAdapter {
    /**
     * Returns null at a JSON null; otherwise reads exactly one object.
     */
    public static ProfileContent read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        ProfileContent result = new ProfileContent();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name != null ? name : "") {
                case "icon_list":
                    if (reader.peek() != JsonToken.NULL) {
                        // A fresh IconConfigAdapter is created each time icon_list appears and
                        // handed to ListAdapter, which applies it to every array element.
                        result.iconList = ListAdapter.read(reader, new IconConfigAdapter());
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "label_config":
                    if (reader.peek() != JsonToken.NULL) {
                        result.labelConfig = LabelConfigParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "number_config":
                    if (reader.peek() != JsonToken.NULL) {
                        result.numberConfig = NumberConfigParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "use_content":
                    if (reader.peek() != JsonToken.NULL) {
                        result.useContent = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown keys are skipped whole, so nested values under them are ignored.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace before returning.
        reader.endObject();
        return result;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return read(reader);
    }
}
