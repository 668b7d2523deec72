/*
 * Turns a JSON object into a CombineBadgeStruct, the widest record in this group of parsers. It
 * holds text, an icon and mirroring flags, a default and a dark-mode background, several integer
 * show styles, two paddings and a profile card panel. Nested objects go to the static read methods
 * of sibling parsers. One call here can therefore descend through ProfileCardPanelParser,
 * ProfileContentParser and LabelConfigParser or NumberConfigParser down to
 * CombineBadgeBackgroundParser, all advancing one shared reader. BadgeStructParser calls read for
 * its combine key.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.CombineBadgeStruct;

import java.io.IOException;

final public class CombineBadgeStructParser implements JsonTypeAdapter {
    /**
     * Returns null at a JSON null. Otherwise the reader must sit on an object's opening brace,
     * since beginObject throws IllegalStateException on any other token.
     */
    public static CombineBadgeStruct read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            return null;
        }

        CombineBadgeStruct result = new CombineBadgeStruct();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null name would make the String switch throw, so it becomes an empty string, which
            // reaches the default branch.
            switch (name != null ? name : "") {
                case "str":
                    // For every key, a JSON null is consumed with nextNull and leaves the field as
                    // the constructor set it. A null value and an absent key therefore end the
                    // same way.
                    if (reader.peek() != JsonToken.NULL) {
                        result.str = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "icon":
                    if (reader.peek() != JsonToken.NULL) {
                        result.icon = BackgroundInfoParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "icon_auto_mirrored":
                    if (reader.peek() != JsonToken.NULL) {
                        // nextBoolean accepts only true or false tokens. A string such as "true"
                        // or a number throws IllegalStateException and aborts the parse.
                        result.iconAutoMirrored = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "background_auto_mirrored":
                    if (reader.peek() != JsonToken.NULL) {
                        result.bgAutoMirrored = reader.nextBoolean();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "profile_card_panel":
                    if (reader.peek() != JsonToken.NULL) {
                        result.profileCardPanel = ProfileCardPanelParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "background":
                    if (reader.peek() != JsonToken.NULL) {
                        // background and background_dark_mode are parsed by the same parser into
                        // separate fields. Nothing here picks one of them, so the choice is made
                        // by code that reads the struct.
                        result.background = CombineBadgeBackgroundParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "background_dark_mode":
                    if (reader.peek() != JsonToken.NULL) {
                        result.backgroundDarkMode = CombineBadgeBackgroundParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "display_type":
                    if (reader.peek() != JsonToken.NULL) {
                        result.badgeDisplayType = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "text":
                    if (reader.peek() != JsonToken.NULL) {
                        result.text = TextConfigParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "font_style":
                    if (reader.peek() != JsonToken.NULL) {
                        result.fontStyle = FontStyleParser.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "personal_card_show_style":
                    if (reader.peek() != JsonToken.NULL) {
                        // Each of the four show-style keys fills its own int field independently.
                        // A missing key leaves that field at its constructed value.
                        result.personalCardShowStyle = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "public_screen_show_style":
                    if (reader.peek() != JsonToken.NULL) {
                        result.publicScreenShowStyle = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "ranklist_online_audience_show_style":
                    if (reader.peek() != JsonToken.NULL) {
                        result.rankListOnlineAudienceShowStyle = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "multi_guest_show_style":
                    if (reader.peek() != JsonToken.NULL) {
                        result.multiGuestShowStyle = reader.nextInt();
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "arrow_config":
                    if (reader.peek() != JsonToken.NULL) {
                        // The arrow settings are read by ArrowConfigAdapter on the same reader, so
                        // it must consume the whole value for the loop to continue at the next
                        // key.
                        result.arrowConfig = ArrowConfigAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "padding":
                    if (reader.peek() != JsonToken.NULL) {
                        // padding and padding_new_font both use PaddingInfoAdapter and differ only
                        // in which field receives the result.
                        result.padding = PaddingInfoAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                case "padding_new_font":
                    if (reader.peek() != JsonToken.NULL) {
                        result.paddingNewFont = PaddingInfoAdapter.read(reader);
                    } else {
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown keys are skipped whole, including nested objects, so new keys from
                    // the sender do not break parsing.
                    reader.skipValue();
                    break;
            }
        }
        // endObject consumes the closing brace, leaving the reader where BadgeStructParser expects
        // its next key.
        reader.endObject();
        return result;
    }

    /**
     * Delegates to read and returns its result as Object for the JsonTypeAdapter interface.
     */
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return read(reader);
    }
}
