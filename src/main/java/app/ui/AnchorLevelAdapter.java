/*
 * Reads one AnchorLevel object from an android.util.JsonReader, field by field, and returns null
 * when the current token is JSON null. The static reader first maps each known key to a slot
 * number. A second switch then reads the value with the matching type: longs for experience and
 * time values, an int for level, and BackgroundInfoParser for the four keys that hold nested
 * objects. The JsonTypeAdapter parse method forwards to the static reader, so callers can use
 * either.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.livesdk.model.AnchorLevel;

import java.io.IOException;

public final class AnchorLevelAdapter implements JsonTypeAdapter {

    /**
     * The reader must sit on the object's opening brace or on a null. On success it is left just
     * past the closing brace. Fields absent from the JSON are left as they were after
     * construction.
     */
    public static AnchorLevel readAnchorLevel(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            return null;
        }
        AnchorLevel anchorLevel = new AnchorLevel();
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // -1 marks an unknown key. It reaches the default branch, which skips the whole value,
            // nested objects included, so the loop stays aligned on the next name.
            int i2 = -1;
            // The guard keeps the string switch from throwing on a null name.
            if (name != null) {
                // When a key appears twice, the later value overwrites the earlier one, because
                // each occurrence is read again.
                switch (name) {
                    case "task_start_experience":
                        i2 = 0;
                        break;
                    case "task_start_time":
                        i2 = 1;
                        break;
                    case "profile_dialog_bg_back":
                        i2 = 2;
                        break;
                    case "lowest_experience_this_level":
                        i2 = 3;
                        break;
                    case "highest_experience_this_level":
                        i2 = 4;
                        break;
                    case "task_decrease_experience":
                        i2 = 5;
                        break;
                    case "stage_level":
                        i2 = 6;
                        break;
                    case "task_end_time":
                        i2 = 7;
                        break;
                    case "task_target_experience":
                        i2 = 8;
                        break;
                    case "level":
                        i2 = 9;
                        break;
                    case "profile_dialog_bg":
                        i2 = 10;
                        break;
                    case "small_icon":
                        i2 = 11;
                        break;
                    case "experience":
                        i2 = 12;
                        break;
                }
            }
            // Each branch peeks first: a JSON null is consumed with nextNull and leaves the field
            // unchanged, otherwise the typed read runs. nextLong and nextInt throw when the token
            // cannot be converted, for example a fraction for level, and that exception ends the
            // whole parse.
            switch (i2) {
                case 0:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.taskStartExperience = jsonReader.nextLong();
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 1:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.taskStartTime = jsonReader.nextLong();
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 2:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.profileDialogBackBg = BackgroundInfoParser.parse(jsonReader);
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 3:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.lowestExperienceThisLevel = jsonReader.nextLong();
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 4:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.highestExperienceThisLevel = jsonReader.nextLong();
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 5:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.taskDecreaseExperience = jsonReader.nextLong();
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 6:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // stage_level is not read as a number here; it is parsed as a nested
                        // object into stageLevelIcon.
                        anchorLevel.stageLevelIcon = BackgroundInfoParser.parse(jsonReader);
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 7:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.taskEndTime = jsonReader.nextLong();
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 8:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.taskTargetExperience = jsonReader.nextLong();
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 9:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // level is the only int in this object. A value beyond int range, such as
                        // 3000000000, makes nextInt throw, while the other numeric keys would
                        // accept it as a long.
                        anchorLevel.level = jsonReader.nextInt();
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 10:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.profileDialogBg = BackgroundInfoParser.parse(jsonReader);
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 11:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.levelIcon = BackgroundInfoParser.parse(jsonReader);
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                case 12:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        anchorLevel.experience = jsonReader.nextLong();
                        break;
                    } else {
                        jsonReader.nextNull();
                        break;
                    }
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Closes the object opened above; this requires the loop to have consumed one value after
        // every name.
        jsonReader.endObject();
        return anchorLevel;
    }

    /**
     * Interface entry point that returns the same AnchorLevel or null as readAnchorLevel, typed as
     * Object.
     */
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return readAnchorLevel(jsonReader);
    }
}
