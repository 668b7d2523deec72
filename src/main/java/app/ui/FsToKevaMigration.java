package app.ui;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Migrates the legacy file-system entries into Keva.
 */
public final class FsToKevaMigration extends FunctionReferenceBase implements Function0 {
    public FsToKevaMigration(KevaStorageRepo repo) {
        super(0, repo, KevaStorageRepo.class, "migrateFsToKeva", "migrateFsToKeva()V", 0);
    }

    @Override
    public final Object invoke() {
        KevaStorageRepo kevaStorageRepo = (KevaStorageRepo) this.receiver;
        Map<String, Pair<String, String>> readLegacyEntries = kevaStorageRepo.readLegacyEntries();
        // Drop every key that was not written by the storage layer itself
        for (String keyName : kevaStorageRepo.kevaRepo.getAll().keySet()) {
            if (!StringsKt.startsWith(keyName, "\u0001__amg_storage__:", false)) {
                kevaStorageRepo.kevaRepo.erase(keyName);
            }
        }
        for (Map.Entry<String, Pair<String, String>> entry : readLegacyEntries.entrySet()) {
            String key = entry.getKey();
            String first = entry.getValue().getFirst();
            Object decoded;
            try {
                JSONObject json = new JSONObject(first);
                int optInt = json.optInt("dataType", -1);
                if (optInt != 7) {
                    if (optInt == 8) {
                        optInt = 6;
                    }
                } else {
                    optInt = 5;
                }
                switch (optInt) {
                    case 1:
                        decoded = null;
                        break;
                    case 2:
                        decoded = json.optString("value", "");
                        break;
                    case 3:
                        decoded = LongParser.parseLongOrNull(json.optString("value", ""));
                        if (decoded == null) {
                            decoded = FloatParser.parseOrNull(json.optString("value", ""));
                            if (decoded == null) {
                                decoded = 0;
                            }
                        }
                        break;
                    case 4:
                        decoded = Boolean.parseBoolean(json.optString("value", ""));
                        break;
                    case 5:
                        try {
                            decoded = new JSONObject(json.optString("value", "{}"));
                            ResultCompat.constructor_impl(decoded);
                        } catch (Throwable th) {
                            decoded = new ResultFailure(th);
                            ResultCompat.constructor_impl(decoded);
                        }
                        if (ResultCompat.exceptionOrNull_impl(decoded) != null) {
                            decoded = json.optString("value", "{}");
                        }
                        break;
                    case 6:
                        try {
                            decoded = new JSONArray(json.optString("value", "[]"));
                            ResultCompat.constructor_impl(decoded);
                        } catch (Throwable th) {
                            decoded = new ResultFailure(th);
                            ResultCompat.constructor_impl(decoded);
                        }
                        if (ResultCompat.exceptionOrNull_impl(decoded) != null) {
                            decoded = json.optString("value", "[]");
                        }
                        break;
                    default:
                        decoded = json.optString("value", "");
                        break;
                }
                ResultCompat.constructor_impl(decoded);
            } catch (Throwable th) {
                decoded = new ResultFailure(th);
                ResultCompat.constructor_impl(decoded);
            }
            if (ResultCompat.isFailure_impl(decoded)) {
                decoded = null;
            }
            Object stored;
            try {
                if (decoded == JSONObject.NULL) {
                    decoded = null;
                }
                Pair pair;
                if (decoded == null) {
                    pair = new Pair<>(0, null);
                } else if (decoded instanceof String) {
                    pair = new Pair<>(1, decoded);
                } else if (decoded instanceof Integer || decoded instanceof Long) {
                    pair = new Pair<>(2, decoded.toString());
                } else if (decoded instanceof Float) {
                    pair = KevaStorageRepo.encodeFloat(((Number) decoded).floatValue());
                } else if (decoded instanceof Double) {
                    pair = KevaStorageRepo.encodeDouble(((Number) decoded).doubleValue());
                } else if (decoded instanceof Boolean) {
                    pair = new Pair<>(3, ((Boolean) decoded).booleanValue() ? "1" : "0");
                } else if (decoded instanceof JSONObject) {
                    pair = new Pair<>(4, ViewUtils5.toJsonString((JSONObject) decoded));
                } else if (decoded instanceof JSONArray) {
                    pair = new Pair<>(5, ((JSONArray) decoded).toString());
                } else if (decoded instanceof Date) {
                    pair = new Pair<>(6, String.valueOf(((Date) decoded).getTime()));
                } else if (decoded instanceof Map) {
                    pair = new Pair<>(4, ViewUtils5.toJsonString(new JSONObject((Map) decoded)));
                } else if (decoded instanceof List) {
                    pair = new Pair<>(5, new JSONArray((Collection) decoded).toString());
                } else {
                    // Unsupported value types are not migrated
                    pair = null;
                }
                if (pair == null) {
                    stored = null;
                } else {
                    int intValue = ((Number) pair.getFirst()).intValue();
                    Object second = (String) pair.getSecond();
                    int flag = KevaStorageRepo.valueFlagOf(decoded);
                    JSONObject json = new JSONObject().put("t", intValue);
                    if (second == null) {
                        second = JSONObject.NULL;
                    }
                    stored = ViewUtils5.toJsonString(json.put("v", second).put("s", flag));
                }
                ResultCompat.constructor_impl(stored);
            } catch (Throwable th2) {
                stored = new ResultFailure(th2);
                ResultCompat.constructor_impl(stored);
            }
            String value = null;
            if (!ResultCompat.isFailure_impl(stored)) {
                value = (String) stored;
            }
            if (value != null) {
                kevaStorageRepo.kevaRepo.storeString(key, value);
            }
        }
        return Unit.INSTANCE;
    }
}
