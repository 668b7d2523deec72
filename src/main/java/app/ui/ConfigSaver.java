/*
 * Persists one config item into ConfigRepo, choosing the typed store call from the item's declared
 * type. saveValue uses the parsed value when its runtime class matches that type. Otherwise it
 * reads the "val" member of the key's entry in the JSON payload and converts it across types where
 * needed. An entry without a usable val removes the key or, for some types, stores null. Failures
 * while reading the JSON are reported, not thrown. The class also holds the lazy launch key set
 * and the ready flag that LaunchKeyChecker reads.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class ConfigSaver {
    /**
     * Lazy set of launch keys built by LaunchKeySetProvider; LaunchKeyChecker.isLaunchKey tests
     * membership against it.
     */
    public static final LazyValue launchKeys;
    /**
     * Read by LaunchKeyChecker.isLaunchKey: while it is false, a lookup of a key outside the set
     * is reported. Volatile, so a write from one thread is seen by readers on others.
     */
    public static volatile boolean launchKeysReady;

    // Stores the raw "val" element as text; a key without value is stored as null, a missing key is removed.
    public static void saveRawValue(JsonObject json, String key) {
        // Gson's getAsJsonObject casts the member, so a key whose value is not a JSON object
        // throws ClassCastException, which is caught and reported below.
        try {
            JsonObject entry = json.getAsJsonObject(key);
            if (entry != null) {
                JsonElement element = entry.LJJIIJ("val");
                // Both a missing val and an explicit JSON null fall through to the has/remove
                // check.
                if (element != null && !(element instanceof JsonNull)) {
                    // toString yields JSON text, so a string val stays quoted; for example the val
                    // "abc" is stored as "\"abc\"", and 5 is stored as "5".
                    ConfigRepo.INSTANCE.putString(key, element.toString());
                    return;
                }
            }
            // The key is present but has no usable val: keep an explicit null. The key is absent
            // from the payload: delete the stored value.
            if (json.has(key)) {
                ConfigRepo.INSTANCE.putString(key, null);
            } else {
                ConfigRepo.INSTANCE.removeValue(key);
            }
        } catch (Throwable e) {
            ErrorReporter.report("SaveConfigValue", new Throwable("" + e + ": key:" + key, e));
        }
    }

    static {
        // Only the lazy holder is created here; the registry maps are not scanned until
        // launchKeys.getValue() is first called.
        launchKeys = LazyFactory2.create(new LaunchKeySetProvider());
    }

    /**
     * The type chooses the store call. value wins only when its runtime class matches that type;
     * otherwise the JSON payload is consulted. A null type stores the raw JSON text.
     */
    public static void saveValue(String key, ConfigItem configItem, JsonObject json, Object value) {
        // Starts true and is cleared only for a numeric 0 in the BOOLEAN case or a false in the
        // INT case.
        boolean flag = true;
        SaveConfigType$ConfigType type = configItem.type;
        if (type == null) {
            saveRawValue(json, key);
            return;
        }
        // Every case returns, so cases do not fall through and the position of default among them
        // has no effect.
        switch (type) {
            case BOOLEAN:
                // A Boolean value is stored directly. A null or other-typed value falls back to
                // the payload.
                if (value == null || !(value instanceof Boolean)) {
                    try {
                        JsonObject entry = json.getAsJsonObject(key);
                        if (entry != null) {
                            // getAsJsonPrimitive casts, so a val that is a JSON null, an object or
                            // an array throws ClassCastException, which is reported, and nothing
                            // is stored.
                            JsonPrimitive primitive = entry.getAsJsonPrimitive("val");
                            if (primitive != null) {
                                if (primitive.LL instanceof Number) {
                                    ConfigRepo configRepo = ConfigRepo.INSTANCE;
                                    // A numeric val maps to a boolean: 0 stores false and any
                                    // other integer stores true; for example 2 gives true.
                                    if (primitive.getAsInt() == 0) {
                                        flag = false;
                                    }
                                    configRepo.getRepo().putBoolean(key, flag);
                                    return;
                                }
                                ConfigRepo configRepo2 = ConfigRepo.INSTANCE;
                                // A non-numeric primitive goes through getAsBoolean; for a string
                                // this parses it, so "true" in any case gives true and any other
                                // text gives false.
                                boolean remoteBoolean = primitive.getAsBoolean();
                                configRepo2.getRepo().putBoolean(key, remoteBoolean);
                                return;
                            }
                        }
                        // The entry or its val is missing, so any stored value for the key is
                        // deleted.
                        ConfigRepo.INSTANCE.removeValue(key);
                        return;
                    } catch (Throwable e) {
                        ErrorReporter.report("SaveConfigValue", new Throwable("" + e + ": key:" + key, e));
                        return;
                    }
                }
                // The instanceof check above guarantees this cast succeeds.
                ConfigRepo configRepo3 = ConfigRepo.INSTANCE;
                boolean booleanValue = ((Boolean) value).booleanValue();
                configRepo3.getRepo().putBoolean(key, booleanValue);
                return;
            // Types without a case of their own are stored as raw JSON text.
            default:
                saveRawValue(json, key);
                return;
            case INT:
                // Only an Integer is taken directly, even though it is read as a Number; a Long
                // passed for an INT item goes to the payload path.
                if (value == null || !(value instanceof Integer)) {
                    try {
                        JsonObject entry = json.getAsJsonObject(key);
                        if (entry != null) {
                            JsonPrimitive primitive = entry.getAsJsonPrimitive("val");
                            if (primitive != null) {
                                // A boolean val is stored as 1 for true and 0 for false.
                                if (primitive.LL instanceof Boolean) {
                                    ConfigRepo configRepo4 = ConfigRepo.INSTANCE;
                                    if (!primitive.getAsBoolean()) {
                                        flag = false;
                                    }
                                    configRepo4.getRepo().putInt(key, flag ? 1 : 0);
                                    return;
                                }
                                ConfigRepo configRepo5 = ConfigRepo.INSTANCE;
                                // A numeric string such as "12" parses to 12; non-numeric text
                                // throws NumberFormatException, which is reported.
                                int remoteInt = primitive.getAsInt();
                                configRepo5.getRepo().putInt(key, remoteInt);
                                return;
                            }
                        }
                        ConfigRepo.INSTANCE.removeValue(key);
                        return;
                    } catch (Throwable e) {
                        ErrorReporter.report("SaveConfigValue", new Throwable("" + e + ": key:" + key, e));
                        return;
                    }
                }
                ConfigRepo configRepo6 = ConfigRepo.INSTANCE;
                int intValue = ((Number) value).intValue();
                configRepo6.getRepo().putInt(key, intValue);
                return;
            case LONG:
                // Unlike the BOOLEAN and INT cases, this path reads the raw element, so a JSON
                // null val removes the key instead of throwing. A val that cannot be read as a
                // long throws and is reported.
                if (value == null || !(value instanceof Long)) {
                    try {
                        JsonObject entry = json.getAsJsonObject(key);
                        if (entry != null) {
                            JsonElement element = entry.LJJIIJ("val");
                            if (element != null && !(element instanceof JsonNull)) {
                                long remoteLong = element.getAsLong();
                                ConfigRepo.INSTANCE.getRepo().putLong(key, remoteLong);
                                return;
                            }
                        }
                        ConfigRepo.INSTANCE.removeValue(key);
                        return;
                    } catch (Throwable e) {
                        ErrorReporter.report("SaveConfigValue", new Throwable("" + e + ": key:" + key, e));
                        return;
                    }
                }
                ConfigRepo configRepo7 = ConfigRepo.INSTANCE;
                long longValue = ((Number) value).longValue();
                configRepo7.getRepo().putLong(key, longValue);
                return;
            case DOUBLE:
                // Same flow as LONG: a direct Double is stored, else val is read with getAsDouble,
                // and a missing val removes the key.
                if (value == null || !(value instanceof Double)) {
                    try {
                        JsonObject entry = json.getAsJsonObject(key);
                        if (entry != null) {
                            JsonElement element = entry.LJJIIJ("val");
                            if (element != null && !(element instanceof JsonNull)) {
                                double remoteDouble = element.getAsDouble();
                                ConfigRepo.INSTANCE.getRepo().putDouble(key, remoteDouble);
                                return;
                            }
                        }
                        ConfigRepo.INSTANCE.removeValue(key);
                        return;
                    } catch (Throwable e) {
                        ErrorReporter.report("SaveConfigValue", new Throwable("" + e + ": key:" + key, e));
                        return;
                    }
                }
                ConfigRepo configRepo8 = ConfigRepo.INSTANCE;
                double doubleValue = ((Number) value).doubleValue();
                configRepo8.getRepo().putDouble(key, doubleValue);
                return;
            case FLOAT:
                // Same flow as LONG, with Float and getAsFloat.
                if (value == null || !(value instanceof Float)) {
                    try {
                        JsonObject entry = json.getAsJsonObject(key);
                        if (entry != null) {
                            JsonElement element = entry.LJJIIJ("val");
                            if (element != null && !(element instanceof JsonNull)) {
                                float remoteFloat = element.getAsFloat();
                                ConfigRepo.INSTANCE.getRepo().putFloat(key, remoteFloat);
                                return;
                            }
                        }
                        ConfigRepo.INSTANCE.removeValue(key);
                        return;
                    } catch (Throwable e) {
                        ErrorReporter.report("SaveConfigValue", new Throwable("" + e + ": key:" + key, e));
                        return;
                    }
                }
                ConfigRepo configRepo9 = ConfigRepo.INSTANCE;
                float floatValue = ((Number) value).floatValue();
                configRepo9.getRepo().putFloat(key, floatValue);
                return;
            case STRING:
                // getAsString gives the text of a string val and the decimal text of a numeric
                // one, for example 3 becomes "3".
                if (value == null || !(value instanceof String)) {
                    try {
                        JsonObject entry = json.getAsJsonObject(key);
                        if (entry != null) {
                            JsonElement element = entry.LJJIIJ("val");
                            if (element != null && !(element instanceof JsonNull)) {
                                String remoteString = element.getAsString();
                                ConfigRepo.INSTANCE.putString(key, remoteString);
                                return;
                            }
                        }
                        // Like saveRawValue, a key present without a usable val stores null, and
                        // an absent key is removed.
                        if (json.has(key)) {
                            ConfigRepo.INSTANCE.putString(key, null);
                            return;
                        } else {
                            ConfigRepo.INSTANCE.removeValue(key);
                            return;
                        }
                    } catch (Throwable e) {
                        ErrorReporter.report("SaveConfigValue", new Throwable("" + e + ": key:" + key, e));
                        return;
                    }
                }
                ConfigRepo.INSTANCE.putString(key, (String) value);
                return;
            case STRING_ARRAY:
                // Any Object[] takes the direct path, and the cast below needs it to be a String[]
                // at runtime. That cast is outside any try.
                if (value == null || !(value instanceof Object[])) {
                    try {
                        JsonObject entry = json.getAsJsonObject(key);
                        if (entry != null) {
                            JsonElement element = entry.LJJIIJ("val");
                            if (element != null && !(element instanceof JsonNull)) {
                                ConfigRepo configRepo = ConfigRepo.INSTANCE;
                                // Gson parses the JSON array into a String[]; for example
                                // ["a","b"] becomes {"a","b"}.
                                String[] stringArray = (String[]) ((Gson) configRepo.gson.getValue()).fromJson(element, String[].class);
                                configRepo.getRepo().putStringArray(key, stringArray);
                                return;
                            }
                        }
                        if (json.has(key)) {
                            // The key is present without a usable val, so an explicit null array
                            // is stored rather than the key being removed.
                            ConfigRepo.INSTANCE.getRepo().putStringArray(key, null);
                            return;
                        } else {
                            ConfigRepo.INSTANCE.removeValue(key);
                            return;
                        }
                    } catch (Throwable e) {
                        ErrorReporter.report("SaveConfigValue", new Throwable("" + e + ": key:" + key, e));
                        return;
                    }
                }
                ConfigRepo configRepo10 = ConfigRepo.INSTANCE;
                String[] strArr = (String[]) value;
                configRepo10.getRepo().putStringArray(key, strArr);
                return;
            case OBJECT:
                // A non-null value is stored as JSON text serialized with ConfigRepo's Gson.
                if (value != null) {
                    ConfigRepo.INSTANCE.putString(key, ((Gson) ConfigRepo.INSTANCE.gson.getValue()).toJson(value));
                    return;
                }
                // A null value falls back to the payload's raw JSON text.
                saveRawValue(json, key);
                return;
        }
    }
}
