/*
 * JSON adapter that reads one object into a PaddingInfo, mapping each known snake_case key onto
 * the matching field and skipping everything else. parse only delegates to the static
 * readPaddingInfo, which can also be called directly with a reader positioned at an object or at a
 * null. A field whose key is absent or whose value is JSON null keeps whatever the PaddingInfo
 * constructor set, and a repeated key keeps its last value.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.PaddingInfo;

import java.io.IOException;

public final class PaddingInfoAdapter implements JsonAdapter {
    @Override
    public Object parse(JsonReader reader) throws IOException {
        return readPaddingInfo(reader);
    }

    public static PaddingInfo readPaddingInfo(JsonReader reader) throws IOException {
        // A top-level JSON null yields null instead of a PaddingInfo; any token other than an
        // object start makes beginObject throw.
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }
        PaddingInfo paddingInfo = new PaddingInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String propertyName = reader.nextName();
            if (propertyName != null) {
                switch (propertyName) {
                    case "vertical_padding_rule": {
                        // Each case consumes exactly one value: a number or boolean through
                        // nextInt or nextBoolean, or an explicit null through nextNull, which
                        // leaves the field untouched. A value that cannot be read as that type
                        // throws.
                        if (reader.peek() != JsonToken.NULL) {
                            paddingInfo.verticalPaddingRule = reader.nextInt();
                            // continue moves straight to the next name and bypasses the shared
                            // skipValue below; without it, skipValue would consume a token that
                            // belongs to the next entry.
                            continue;
                        }
                        reader.nextNull();
                        continue;
                    }
                    case "middle_padding": {
                        if (reader.peek() != JsonToken.NULL) {
                            paddingInfo.middlePadding = reader.nextInt();
                            continue;
                        }
                        reader.nextNull();
                        continue;
                    }
                    case "right_padding": {
                        if (reader.peek() != JsonToken.NULL) {
                            paddingInfo.rightPadding = reader.nextInt();
                            continue;
                        }
                        reader.nextNull();
                        continue;
                    }
                    case "left_padding": {
                        if (reader.peek() != JsonToken.NULL) {
                            paddingInfo.leftPadding = reader.nextInt();
                            continue;
                        }
                        reader.nextNull();
                        continue;
                    }
                    case "use_specific": {
                        if (reader.peek() != JsonToken.NULL) {
                            paddingInfo.useSpecific = reader.nextBoolean();
                            continue;
                        }
                        reader.nextNull();
                        continue;
                    }
                    case "icon_top_padding": {
                        if (reader.peek() != JsonToken.NULL) {
                            paddingInfo.iconTopPadding = reader.nextInt();
                            continue;
                        }
                        reader.nextNull();
                        continue;
                    }
                    case "badge_width": {
                        if (reader.peek() != JsonToken.NULL) {
                            paddingInfo.badgeWidth = reader.nextInt();
                            continue;
                        }
                        reader.nextNull();
                        continue;
                    }
                    case "horizontal_padding_rule": {
                        if (reader.peek() != JsonToken.NULL) {
                            paddingInfo.horizontalPaddingRule = reader.nextInt();
                            continue;
                        }
                        reader.nextNull();
                        continue;
                    }
                    case "icon_bottom_padding": {
                        if (reader.peek() != JsonToken.NULL) {
                            paddingInfo.iconBottomPadding = reader.nextInt();
                            continue;
                        }
                        reader.nextNull();
                        continue;
                    }
                    // break leaves only the switch, not the loop, so unknown keys reach skipValue;
                    // e.g. {"left_padding":8,"extra":[1,2],"badge_width":null} gives leftPadding 8
                    // and leaves badgeWidth untouched.
                    default:
                        break;
                }
            }
            // Unknown names fall through to here and their values are skipped.
            reader.skipValue();
        }
        // endObject consumes the closing brace and leaves the reader just after this object for
        // the caller.
        reader.endObject();
        return paddingInfo;
    }
}
