/*
 * Holds one typed experiment value identified by id and group; the type code picks how tryConvert
 * parses a raw value, and DynamicOptionKeysLoader keeps an item only when that conversion leaves a
 * value set.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExperimentConfigItem {
    public int group;
    public int id;
    public Object value;
    /**
     * Type codes: 1 int, 2 long, 3 float, 4 string, 5 JSON object, 6 JSON array; any other code
     * leaves value untouched.
     */
    public int type;

    public ExperimentConfigItem() {
    }

    // Parses the raw value according to the type; returns whether a value is set afterwards.
    public final boolean tryConvert(Object rawValue) {
        if (rawValue != null) {
            try {
                switch (this.type) {
                    case 1:
                        this.value = Integer.valueOf(CastIntegerProtector.parseInt(rawValue.toString()));
                        break;
                    case 2:
                        this.value = Long.valueOf(CastLongProtector.parseLong(rawValue.toString()));
                        break;
                    case 3:
                        this.value = Float.valueOf(CastFloatProtector.parseFloat(rawValue.toString()));
                        break;
                    case 4:
                        this.value = rawValue.toString();
                        break;
                    case 5:
                        // Cases 5 and 6 cast to String, so a non-string raw value throws
                        // ClassCastException, which the catch below drops like a parse error.
                        this.value = new JSONObject((String) rawValue);
                        break;
                    case 6:
                        this.value = new JSONArray((String) rawValue);
                        break;
                }
            } catch (Exception unused) {
            }
        }
        // A failed or skipped parse does not clear value, so an earlier value still returns true;
        // a type 1 item with no prior value whose parse throws returns false.
        if (this.value != null) {
            return true;
        }
        return false;
    }

    public ExperimentConfigItem(int id, int type, int group, Object value) {
        this.id = id;
        this.value = value;
        this.type = type;
        this.group = group;
    }
}
