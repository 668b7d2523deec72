/*
 * Reads typed setting values from a JSON object in which each key maps to a nested object holding
 * the value under "val", and writes values into SettingsRepo, optionally under a ScopeValue. Each
 * getter catches any exception, reports it to the SettingsManager monitor with a method tag and
 * the key, and returns null; it also returns null when "val" is absent. Each put method first
 * passes the same json and key to PreciseExposureManager.saveKeyVid, then stores a non-null value.
 * For a null value, the string and string-array writers store an explicit null when json has the
 * key; otherwise every writer erases the key only when eraseOnNull is set. Scoped writers use the
 * scope-aware repository overloads when scopeKey is non-null and the plain key otherwise.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.NormalGson;
import com.bytedance.android.live_settings.PreciseExposureManager;
import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.live_settings.repo.SettingsRepo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Holds no state besides the eraseOnNull flag, so one instance can serve any number of keys; the
 * getters and writers do not call each other.
 */
public final class PreciseSettingsAdapter implements ScopedSettingsEditor {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Chosen once at construction; when false, a null value that reaches the erase branch leaves
     * whatever the repository already holds for that key.
     */
    public final boolean eraseOnNull;

    public PreciseSettingsAdapter(boolean eraseOnNull) {
        this.eraseOnNull = eraseOnNull;
    }

    @Override
    public final Integer getInteger(JsonObject json, String key) {
        try {
            // Gson's getAsJsonObject returns null for an absent key, so the chained call throws a
            // NullPointerException that the catch reports; a "val" that is an array or object
            // fails the primitive cast in the same way.
            JsonPrimitive rawVal = json.getAsJsonObject(key).getAsJsonPrimitive("val");
            if (rawVal != null) {
                // A boolean maps to 1 or 0, so {"val":true} gives 1; numbers and numeric strings
                // go through getAsInt, so "7" gives 7, while "abc" throws NumberFormatException
                // and ends in the report and null.
                return rawVal.isBoolean() ? (rawVal.getAsBoolean() ? 1 : 0) : rawVal.getAsInt();
            }
        } catch (Exception ex) {
            // The message joins the exception text and the key, so a report names the setting that
            // failed to parse.
            SettingsManager.INSTANCE.getMonitor().reportException(
                    "Precise#parseIntValue",
                    "exception: " + ex.getMessage() + ", key: " + key
            );
        }
        // Reached both when "val" is missing and after a caught exception, so callers cannot tell
        // these two cases apart.
        return null;
    }

    @Override
    public final String getString(JsonObject json, String key) {
        try {
            JsonElement rawVal = json.getAsJsonObject(key).get("val");
            if (rawVal != null) {
                // toString returns JSON text, so a string value "abc" comes back with its quotes,
                // while objects and arrays come back serialized; getStringAlt unwraps primitives
                // instead.
                return rawVal.toString();
            }
        } catch (Exception ex) {
            SettingsManager.INSTANCE.getMonitor().reportException(
                    "Precise#parseCustomTypeValue",
                    "exception: " + ex.getMessage() + ", key: " + key
            );
        }
        return null;
    }

    @Override
    public final Float getFloat(JsonObject json, String key) {
        try {
            JsonElement rawVal = json.getAsJsonObject(key).get("val");
            if (rawVal != null) {
                // Numeric strings such as "1.5" convert to 1.5f; a JSON null or a non-numeric
                // value throws, is reported, and yields null.
                return rawVal.getAsFloat();
            }
        } catch (Exception ex) {
            SettingsManager.INSTANCE.getMonitor().reportException(
                    "Precise#parseFloatValue",
                    "exception: " + ex.getMessage() + ", key: " + key
            );
        }
        return null;
    }

    @Override
    public final String[] getStringArray(JsonObject json, String key) {
        try {
            JsonElement rawVal = json.getAsJsonObject(key).get("val");
            if (rawVal != null) {
                // Gson maps a JSON array such as ["a","b"] to a two-element String[]; a lone
                // string or an object fails to deserialize and is reported.
                return NormalGson.singleton().fromJson(rawVal, String[].class);
            }
        } catch (Exception ex) {
            // This tag is the same one getStringAlt uses, so the key in the message is what tells
            // the two sources apart.
            SettingsManager.INSTANCE.getMonitor().reportException(
                    "Precise#parseStringValue",
                    "exception: " + ex.getMessage() + ", key: " + key
            );
        }
        return null;
    }

    @Override
    public final Double getDouble(JsonObject json, String key) {
        try {
            JsonElement rawVal = json.getAsJsonObject(key).get("val");
            if (rawVal != null) {
                // Follows the same path as getFloat but at double precision, so large or fine
                // values keep more digits.
                return rawVal.getAsDouble();
            }
        } catch (Exception ex) {
            SettingsManager.INSTANCE.getMonitor().reportException(
                    "Precise#parseDoubleValue",
                    "exception: " + ex.getMessage() + ", key: " + key
            );
        }
        return null;
    }

    @Override
    public final String getStringAlt(JsonObject json, String key) {
        try {
            JsonElement rawVal = json.getAsJsonObject(key).get("val");
            if (rawVal != null) {
                // Primitives are unwrapped, so "abc" gives abc and 5 gives "5"; a JSON null, array
                // or object is not a JsonPrimitive and is returned as its JSON text, for example
                // "null".
                return rawVal instanceof JsonPrimitive ? ((JsonPrimitive) rawVal).getAsString() : rawVal.toString();
            }
        } catch (Exception ex) {
            SettingsManager.INSTANCE.getMonitor().reportException(
                    "Precise#parseStringValue",
                    "exception: " + ex.getMessage() + ", key: " + key
            );
        }
        return null;
    }

    @Override
    public final Long getLong(JsonObject json, String key) {
        try {
            JsonElement rawVal = json.getAsJsonObject(key).get("val");
            if (rawVal != null) {
                // A numeric string such as "42" converts to 42L; text that is not a number throws
                // and is reported.
                return rawVal.getAsLong();
            }
        } catch (Exception ex) {
            SettingsManager.INSTANCE.getMonitor().reportException(
                    "Precise#parseLongValue",
                    "exception: " + ex.getMessage() + ", key: " + key
            );
        }
        return null;
    }

    @Override
    public final Boolean getBoolean(JsonObject json, String key) {
        try {
            JsonPrimitive rawVal = json.getAsJsonObject(key).getAsJsonPrimitive("val");
            if (rawVal != null) {
                // The reverse of getInteger: a number is true when non-zero, so 2 gives true and 0
                // gives false; any other primitive goes through getAsBoolean, which parses
                // strings, so "yes" gives false rather than an error.
                return rawVal.isNumber() ? rawVal.getAsInt() != 0 : rawVal.getAsBoolean();
            }
        } catch (Exception ex) {
            SettingsManager.INSTANCE.getMonitor().reportException(
                    "Precise#parseBooleanValue",
                    "exception: " + ex.getMessage() + ", key: " + key
            );
        }
        return null;
    }

    @Override
    public final void putBooleanLocal(Boolean value, JsonObject json, String key) {
        // Exposure is recorded before any branch, so it happens even when the value is null and
        // nothing is stored or erased.
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        // Unlike the string writers, there is no json.has(key) step here: a null either erases,
        // when eraseOnNull is set, or does nothing.
        if (value != null) {
            SettingsRepo.INSTANCE.storeBooleanValue(key, value.booleanValue());
        } else if (eraseOnNull) {
            SettingsRepo.INSTANCE.erase(key);
        }
    }

    @Override
    public final void putStringLocal(JsonObject json, String key, String str) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (str != null) {
            SettingsRepo.INSTANCE.storeStringValue(key, str);
        } else if (json.has(key)) {
            SettingsRepo.INSTANCE.storeStringValue(key, null);
        } else if (eraseOnNull) {
            SettingsRepo.INSTANCE.erase(key);
        }
    }

    @Override
    public final void putIntLocal(JsonObject json, String key, Integer value) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            // A null Integer never reaches intValue, because the erase-or-skip branch handles it.
            SettingsRepo.INSTANCE.storeIntValue(key, value.intValue());
        } else if (eraseOnNull) {
            SettingsRepo.INSTANCE.erase(key);
        }
    }

    @Override
    public final void putStringOnly(JsonObject json, String key, String value) {
        // The branches match putStringLocal exactly: store the value, else store a null if json
        // has the key, else erase if eraseOnNull.
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            SettingsRepo.INSTANCE.storeStringValue(key, value);
        } else if (json.has(key)) {
            SettingsRepo.INSTANCE.storeStringValue(key, null);
        } else if (eraseOnNull) {
            SettingsRepo.INSTANCE.erase(key);
        }
    }

    @Override
    public final void putStringArrayLocal(JsonObject json, String key, String[] strArr) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        // Follows the three-way rule of the string writers, so an array that failed to parse but
        // whose key exists is recorded as a stored null rather than erased.
        if (strArr != null) {
            SettingsRepo.INSTANCE.storeStringArrayValue(key, strArr);
        } else if (json.has(key)) {
            SettingsRepo.INSTANCE.storeStringArrayValue(key, null);
        } else if (eraseOnNull) {
            SettingsRepo.INSTANCE.erase(key);
        }
    }

    @Override
    public final void putFloatLocal(JsonObject json, String key, Float value) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            // Like the other numeric writers, a null value only ever leads to an erase, never to a
            // stored null.
            SettingsRepo.INSTANCE.storeFloatValue(key, value.floatValue());
        } else if (eraseOnNull) {
            SettingsRepo.INSTANCE.erase(key);
        }
    }

    @Override
    public final void putLongLocal(JsonObject json, String key, Long value) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            SettingsRepo.INSTANCE.storeLongValue(key, value.longValue());
        } else if (eraseOnNull) {
            SettingsRepo.INSTANCE.erase(key);
        }
    }

    @Override
    public final void putDoubleLocal(JsonObject json, String key, Double value) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            SettingsRepo.INSTANCE.storeDoubleValue(key, value.doubleValue());
        } else if (eraseOnNull) {
            SettingsRepo.INSTANCE.erase(key);
        }
    }

    @Override
    public final void putDoubleScoped(ScopeValue scopeKey, JsonObject json, String key, Double value) {
        // Exposure is recorded against the plain key; the scope affects only where the value is
        // stored.
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            // A null scope falls back to the unscoped store, so passing null behaves exactly like
            // putDoubleLocal.
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeDoubleValue(key, value.doubleValue());
            } else {
                SettingsRepo.INSTANCE.storeDoubleValue(scopeKey, key, value.doubleValue());
            }
        } else if (eraseOnNull) {
            // The scope check is written in the reverse order from the store branch, but the
            // outcome is the same: scoped erase when a scope is given.
            if (scopeKey != null) {
                SettingsRepo.INSTANCE.erase(scopeKey, key);
            } else {
                SettingsRepo.INSTANCE.erase(key);
            }
        }
    }

    @Override
    public final void putStringScoped(ScopeValue scopeKey, JsonObject json, String key, String value) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeStringValue(key, value);
            } else {
                SettingsRepo.INSTANCE.storeStringValue(scopeKey, key, value);
            }
        } else if (json.has(key)) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeStringValue(key, null);
            } else {
                SettingsRepo.INSTANCE.storeStringValue(scopeKey, key, null);
            }
        } else if (eraseOnNull) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.erase(key);
            } else {
                SettingsRepo.INSTANCE.erase(scopeKey, key);
            }
        }
    }

    @Override
    public final void putIntScoped(ScopeValue scopeKey, JsonObject json, String key, Integer value) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        // The same four-way split repeats for each scoped numeric and boolean writer: scoped or
        // plain store for a value, and scoped or plain erase for a null when eraseOnNull is set.
        if (value != null) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeIntValue(key, value.intValue());
            } else {
                SettingsRepo.INSTANCE.storeIntValue(scopeKey, key, value.intValue());
            }
        } else if (eraseOnNull) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.erase(key);
            } else {
                SettingsRepo.INSTANCE.erase(scopeKey, key);
            }
        }
    }

    @Override
    public final void putFloatScoped(ScopeValue scopeKey, JsonObject json, String key, Float value) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeFloatValue(key, value.floatValue());
            } else {
                SettingsRepo.INSTANCE.storeFloatValue(scopeKey, key, value.floatValue());
            }
        } else if (eraseOnNull) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.erase(key);
            } else {
                SettingsRepo.INSTANCE.erase(scopeKey, key);
            }
        }
    }

    @Override
    public final void putLongScoped(ScopeValue scopeKey, JsonObject json, String key, Long value) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeLongValue(key, value.longValue());
            } else {
                SettingsRepo.INSTANCE.storeLongValue(scopeKey, key, value.longValue());
            }
        } else if (eraseOnNull) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.erase(key);
            } else {
                SettingsRepo.INSTANCE.erase(scopeKey, key);
            }
        }
    }

    @Override
    public final void putBooleanScoped(ScopeValue scopeKey, JsonObject json, String key, Boolean value) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeBooleanValue(key, value.booleanValue());
            } else {
                SettingsRepo.INSTANCE.storeBooleanValue(scopeKey, key, value.booleanValue());
            }
        } else if (eraseOnNull) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.erase(key);
            } else {
                SettingsRepo.INSTANCE.erase(scopeKey, key);
            }
        }
    }

    @Override
    public final void putStringArrayScoped(ScopeValue scopeKey, JsonObject json, String key, String[] strArr) {
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        // As in putStringArrayLocal, a null array whose key exists in json is stored as null under
        // the scope if one is given, and is not erased.
        if (strArr != null) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeStringArrayValue(key, strArr);
            } else {
                SettingsRepo.INSTANCE.storeStringArrayValue(scopeKey, key, strArr);
            }
        } else if (json.has(key)) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeStringArrayValue(key, null);
            } else {
                SettingsRepo.INSTANCE.storeStringArrayValue(scopeKey, key, null);
            }
        } else if (eraseOnNull) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.erase(key);
            } else {
                SettingsRepo.INSTANCE.erase(scopeKey, key);
            }
        }
    }

    @Override
    public final void putStringScopedAlt(ScopeValue scopeKey, JsonObject json, String key, String value) {
        // The logic is the same as putStringScoped, including the json.has check ahead of the
        // eraseOnNull fallback.
        PreciseExposureManager.INSTANCE.saveKeyVid(json, key);
        if (value != null) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeStringValue(key, value);
            } else {
                SettingsRepo.INSTANCE.storeStringValue(scopeKey, key, value);
            }
        } else if (json.has(key)) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.storeStringValue(key, null);
            } else {
                SettingsRepo.INSTANCE.storeStringValue(scopeKey, key, null);
            }
        } else if (eraseOnNull) {
            if (scopeKey == null) {
                SettingsRepo.INSTANCE.erase(key);
            } else {
                SettingsRepo.INSTANCE.erase(scopeKey, key);
            }
        }
    }
}
