/*
 * Reads a ProfileCardPanel object, which CombineBadgeStructParser fills from its
 * profile_card_panel key. Content goes to ProfileContentParser, which in turn descends into the
 * label, number and background parsers. Projection and separator settings go to their own
 * adapters, and the text position and style flag are plain scalars. All nested parsers share the
 * caller's reader, so each must consume exactly its own value for the loop here to stay on key
 * boundaries.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.ProfileCardPanel;

import java.io.IOException;

final public class ProfileCardPanelParser implements JsonTypeAdapter {
    /**
     * Returns null at a JSON null token and builds no panel.
     */
    public static ProfileCardPanel read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        ProfileCardPanel result = new ProfileCardPanel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name != null ? name : "") {
                case "profile_content":
                    if (reader.peek() != JsonToken.NULL) {
                        result.profileContent = ProfileContentParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "projection_config":
                    if (reader.peek() != JsonToken.NULL) {
                        result.projectionConfig = ProjectionConfigAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "badge_text_position":
                    if (reader.peek() != JsonToken.NULL) {
                        // badge_text_position is stored as the raw int sent, with no range check.
                        result.badgeTextPosition = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "use_new_profile_card_style":
                    if (reader.peek() != JsonToken.NULL) {
                        // nextBoolean throws IllegalStateException for anything but true or false,
                        // which aborts the enclosing parse as well.
                        result.useNewProfileCardStyle = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "separator_config":
                    if (reader.peek() != JsonToken.NULL) {
                        result.separatorConfig = SeparatorConfigAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace so CombineBadgeStructParser resumes at its next key.
        reader.endObject();
        return result;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return read(reader);
    }
}
