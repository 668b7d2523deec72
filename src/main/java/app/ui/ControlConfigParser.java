/*
 * Turns a control-configuration JSON object into a LocationControlConfigs, and falls back to
 * LocationControlConfigs.DEFAULT when the version, a required token or the init_config block is
 * unusable. parseControlConfig checks the header fields first and then reads init_config. Next it
 * walks the cert_config entries, sends each by its type to the permission, consent or location
 * parser, and keys the results by cert name. Last, it parses popup_freq_config into frequency
 * rules. Most per-entry failures are caught, and those in init_config and popup_freq_config are
 * logged and passed to reportConfigError, so one bad entry is dropped while the rest are kept.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

public final class ControlConfigParser {
    /**
     * INSTANCE carries no state; every method here is static and can be called without it.
     */
    public static final ControlConfigParser INSTANCE = new ControlConfigParser();

    /**
     * requireToken decides whether an absent or empty token rejects the whole payload; with it
     * false, a missing token is passed on as null. A nonzero status_code returns early, before
     * source, init_config and the lists are read.
     */
    public static LocationControlConfigs parseControlConfig(JsonObject controls, boolean requireToken) {
        String optString = ConfigJsonHelper.getString(controls, "version");
        if (optString == null || optString.length() == 0) {
            Logger21.error("ControlConfigs", "Invalid json: version", null);
            return LocationControlConfigs.DEFAULT;
        }
        String optString2 = ConfigJsonHelper.getString(controls, "token");
        if (requireToken && (optString2 == null || optString2.length() == 0)) {
            Logger21.error("ControlConfigs", "Invalid json: token", null);
            return LocationControlConfigs.DEFAULT;
        }
        Integer optInt = ConfigJsonHelper.getInteger(controls, "status_code");
        // An absent status_code counts as 0, the success case that goes on to full parsing.
        int intValue = optInt != null ? optInt : 0;
        if (intValue != 0) {
            // Server status codes are mapped to local error codes
            int i2 = -999;
            // Only these four codes get their own values, so status_code 30001 yields -10003,
            // while any other nonzero code, say 50001, keeps -999.
            if (intValue == 10001) {
                i2 = -10001;
            } else if (intValue == 20001) {
                i2 = -10002;
            } else if (intValue == 30001) {
                i2 = -10003;
            } else if (intValue == 40001) {
                i2 = -10004;
            }
            // This error result gets empty collections and carries only the token and the mapped
            // code; the version read above is not kept.
            return new LocationControlConfigs(new LinkedHashMap<>(), new LinkedHashMap<>(), MapUtilsKt.emptyMap(), new ArrayList<>(), optString2, i2);
        }
        String optString3 = ConfigJsonHelper.getString(controls, "source");
        // An absent source defaults to "common"; an empty string is kept as it is.
        if (optString3 == null) {
            optString3 = "common";
        }
        Logger21.warn("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("from: ").append(optString)));
        JsonObject initJson = ConfigJsonHelper.getJsonObject(controls, "init_config");
        Logger21.warn("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformInitConfig: ").append(initJson)));
        Object initResult;
        // init_config is required: when it is absent, or building it throws, initResult ends as
        // null and the method returns DEFAULT below.
        if (initJson != null) {
            try {
                JsonElement autoReport = initJson.LJJIIJ("auto_report");
                Boolean bool = null;
                // auto_report counts only when it is a JSON primitive; a missing, object or array
                // value leaves it false.
                if (autoReport != null && (autoReport instanceof JsonPrimitive)) {
                    bool = autoReport.LJ();
                }
                if (bool == null) {
                    bool = false;
                }
                boolean booleanValue = bool.booleanValue();
                // max_count_per_day defaults to 0 when absent, and accuracy below defaults to 2.
                Integer optInt2 = ConfigJsonHelper.getInteger(initJson, "max_count_per_day");
                int maxCountPerDay = optInt2 != null ? optInt2.intValue() : 0;
                JsonElement minInterval = initJson.LJJIIJ("min_interval");
                // min_interval is in seconds and defaults to 3600 when absent or not a primitive;
                // a non-numeric string makes getAsLong throw, which is caught below and rejects
                // init_config.
                long minIntervalSeconds = minInterval != null && minInterval instanceof JsonPrimitive ? minInterval.getAsLong() : 3600L;
                // Seconds become milliseconds, so the default 3600 yields 3,600,000.
                long minIntervalMillis = minIntervalSeconds * 1000;
                Integer optAccuracy = ConfigJsonHelper.getInteger(initJson, "accuracy");
                int accuracy = optAccuracy != null ? optAccuracy.intValue() : 2;
                initResult = new InitializationConfig(booleanValue, maxCountPerDay, minIntervalMillis, accuracy, 56);
                ResultCompat.constructor_impl(initResult);
            } catch (Throwable th) {
                // On any throwable, initResult holds a ResultFailure instead of a config, and the
                // exceptionOrNull_impl check that follows sends that case to logging and
                // reporting.
                initResult = new ResultFailure(th);
                ResultCompat.constructor_impl(initResult);
            }
            Throwable th2 = ResultCompat.exceptionOrNull_impl(initResult);
            if (th2 != null) {
                Logger21.error("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformInitConfig: ").append(th2)), null);
                // An ActionParseException carries its own parent label, which goes into the report
                // as context; other errors are reported with none.
                if (th2 instanceof ActionParseException) {
                    ConfigErrorLoggerKt.reportConfigError("init_config", th2.getMessage(), ((ActionParseException) th2).getParent());
                } else {
                    ConfigErrorLoggerKt.reportConfigError("init_config", th2.getMessage(), (String) null);
                }
                initResult = null;
            }
        } else {
            initResult = null;
        }
        // By this point initResult is either null or the InitializationConfig built above, so the
        // cast holds.
        InitializationConfig initializationConfig = (InitializationConfig) initResult;
        if (initializationConfig == null) {
            Logger21.error("ControlConfigs", "Invalid json: init_config", null);
            return LocationControlConfigs.DEFAULT;
        }
        // The three maps hold popup, location and consent entries by cert name. LinkedHashMap
        // keeps cert_config order, and a repeated cert name replaces the earlier value but keeps
        // its first position.
        HashMap<String, PermissionConfig> hashMap = new LinkedHashMap();
        HashMap<String, LocationConfig> hashMap2 = new LinkedHashMap();
        HashMap<String, ConsentConfig> hashMap3 = new LinkedHashMap();
        JsonArray optJSONArray = ConfigJsonHelper.getJsonArray(controls, "cert_config");
        if (optJSONArray != null) {
            Iterator<JsonElement> it = optJSONArray.iterator();
            while (it.hasNext()) {
                JsonElement next = it.next();
                Logger21.debug("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("from: ").append(next)));
                // Items that are not JSON objects are logged and skipped.
                if (!(next instanceof JsonObject)) {
                    Logger21.error("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Invalid json ").append(next)), null);
                } else {
                    JsonObject certJson = next.getAsJsonObject();
                    String stringOrNull = ConfigJsonHelper.getString(certJson, "type");
                    String optString4 = ConfigJsonHelper.getString(certJson, "cert");
                    JsonObject jsonObject = ConfigJsonHelper.getJsonObject(certJson, "params");
                    try {
                        // An entry without a non-empty cert name or a params object is skipped
                        // with no report.
                        if (optString4 != null && optString4.length() != 0 && jsonObject != null) {
                            // A missing type is reported the same way as an unrecognized one.
                            if (stringOrNull == null) {
                                ConfigErrorLoggerKt.reportConfigError(optString4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown type ").append(stringOrNull)), next.LJIJ());
                            } else {
                                // Dispatch is by string hash with an equals check in each case, so
                                // another string with the same hash still falls to the
                                // unknown-type report. "popup" goes to parsePermissionConfig,
                                // "consent" to parseConsentConfig and "location" to
                                // parseLocationConfig.
                                switch (stringOrNull.hashCode()) {
                                    case 106852524:
                                        if (stringOrNull.equals("popup")) {
                                            // parsePermissionConfig can throw, for example when
                                            // business or scene is missing; the throw skips this
                                            // put and lands in the catch below.
                                            hashMap.put(optString4, parsePermissionConfig(jsonObject, optString4));
                                            break;
                                        }
                                        ConfigErrorLoggerKt.reportConfigError(optString4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown type ").append(stringOrNull)), next.LJIJ());
                                        break;
                                    case 951500826:
                                        if (stringOrNull.equals("consent")) {
                                            // parseConsentConfig reports its own failures and
                                            // returns null, which is not stored, so that cert
                                            // simply has no consent entry.
                                            ConsentConfig parseConsentConfig = parseConsentConfig(jsonObject, optString4);
                                            if (parseConsentConfig != null) {
                                                hashMap3.put(optString4, parseConsentConfig);
                                            }
                                            break;
                                        }
                                        ConfigErrorLoggerKt.reportConfigError(optString4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown type ").append(stringOrNull)), next.LJIJ());
                                        break;
                                    case 1901043637:
                                        if (stringOrNull.equals("location")) {
                                            hashMap2.put(optString4, parseLocationConfig(jsonObject));
                                            break;
                                        }
                                        ConfigErrorLoggerKt.reportConfigError(optString4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown type ").append(stringOrNull)), next.LJIJ());
                                        break;
                                    default:
                                        ConfigErrorLoggerKt.reportConfigError(optString4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown type ").append(stringOrNull)), next.LJIJ());
                                        break;
                                }
                            }
                        }
                        ResultCompat.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th3) {
                        ResultCompat.constructor_impl(new ResultFailure(th3));
                    }
                }
            }
        }
        // popup_freq_config is optional; when it is absent the list stays empty.
        JsonArray jsonArray = ConfigJsonHelper.getJsonArray(controls, "popup_freq_config");
        Logger21.info("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformGlobalFreqConfigs: ").append(jsonArray)));
        List<FrequencyConfig2> arrayList = new ArrayList<>();
        if (jsonArray != null) {
            Iterator<JsonElement> it2 = jsonArray.iterator();
            while (it2.hasNext()) {
                JsonElement next2 = it2.next();
                if (!(next2 instanceof JsonObject)) {
                    Logger21.error("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformGlobalFreqConfigs: ").append(next2)), null);
                } else {
                    Object freqResult;
                    try {
                        // The add result serves only as the success value; a throwing parse adds
                        // nothing, so the list holds only the rules that parsed, in array order.
                        freqResult = Boolean.valueOf(arrayList.add(parseGlobalFreqConfig(next2.getAsJsonObject())));
                        ResultCompat.constructor_impl(freqResult);
                    } catch (Throwable th5) {
                        freqResult = new ResultFailure(th5);
                        ResultCompat.constructor_impl(freqResult);
                    }
                    Throwable th6 = ResultCompat.exceptionOrNull_impl(freqResult);
                    if (th6 != null) {
                        Logger21.error("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformGlobalFreqConfigs failed: ").append(next2).append(", ").append(th6.getMessage())), null);
                        // An ActionParseException supplies both the parent and the message for the
                        // report; other errors are filed under popup_freq_config, with "Unknown
                        // error" when they have no message.
                        if (th6 instanceof ActionParseException) {
                            ConfigErrorLoggerKt.reportConfigError(((ActionParseException) th6).getParent(), ((ActionParseException) th6).getMsg(), next2.LJIJ());
                        } else {
                            String message = th6.getMessage();
                            ConfigErrorLoggerKt.reportConfigError("popup_freq_config", message != null ? message : "Unknown error", next2.LJIJ());
                        }
                    }
                }
            }
        }
        // The full result keeps the version, the token (possibly null), the status code (0 on this
        // path) and the source alongside the parsed parts.
        return new LocationControlConfigs(initializationConfig, hashMap, hashMap2, hashMap3, arrayList, optString, optString2, intValue, optString3);
    }

    /**
     * Builds a consent config for cert name str, or returns null after logging and reporting when
     * any part fails. max_count defaults to 1. title, content and styled_content are required
     * through getStringOrThrow, and the key1 button through parseActionConfig, so a failure in any
     * of them yields null. key2 is optional; when it is present, its failures are labeled
     * consent_config rather than with the cert name.
     */
    public static ConsentConfig parseConsentConfig(JsonObject n, String str) {
        Object consentResult;
        try {
            Integer optInt = ConfigJsonHelper.getInteger(n, "max_count");
            int intValue = optInt != null ? optInt : 1;
            List<Long> parseLongList = parseLongList(ConfigJsonHelper.getArray(n, str));
            String stringOrThrow = ConfigJsonHelper.getStringOrThrow(n, "title", str);
            String stringOrThrow2 = ConfigJsonHelper.getStringOrThrow(n, "content", str);
            String stringOrThrow3 = ConfigJsonHelper.getStringOrThrow(n, "styled_content", str);
            DialogResult primaryAction = parseActionConfig(ConfigJsonHelper.getElement(n, str), "key1", str);
            JsonObject secondaryJson = ConfigJsonHelper.getJsonObject(n, "key2");
            DialogResult secondaryAction = secondaryJson != null ? parseActionConfig(secondaryJson, "key2", "consent_config") : null;
            consentResult = new ConsentConfig(str, intValue, parseLongList, stringOrThrow, stringOrThrow2, stringOrThrow3, primaryAction, secondaryAction);
            ResultCompat.constructor_impl(consentResult);
        } catch (Throwable th) {
            consentResult = new ResultFailure(th);
            ResultCompat.constructor_impl(consentResult);
        }
        Throwable th2 = ResultCompat.exceptionOrNull_impl(consentResult);
        if (th2 != null) {
            Logger21.error("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformConsentConfig error: ").append(th2.getMessage())), null);
            // The report carries the whole params JSON as context, not just the failing field.
            ConfigErrorLoggerKt.reportConfigError("consent_config", th2.getMessage(), n.toString());
            consentResult = null;
        }
        return (ConsentConfig) consentResult;
    }

    /**
     * Returns null for an absent object, which makes sys_conversion and in_app_conversion
     * optional. title and content are required through getStringOrThrow, styled_content and
     * dialog_name may be null, and key2 adds an optional second button; any failure reaches the
     * caller.
     */
    public static ConversionConfig parseConversionConfig(JsonObject n, String str) {
        if (n == null) {
            return null;
        }
        String optString = ConfigJsonHelper.getStringOrThrow(n, "title", str);
        String optString2 = ConfigJsonHelper.getStringOrThrow(n, "content", str);
        String optString3 = ConfigJsonHelper.getString(n, "styled_content");
        String optString4 = ConfigJsonHelper.getString(n, "dialog_name");
        DialogResult primaryAction = parseActionConfig(ConfigJsonHelper.getElement(n, str), "key1", str);
        DialogResult secondaryAction = null;
        JsonObject secondaryJson = ConfigJsonHelper.getJsonObject(n, "key2");
        if (secondaryJson != null) {
            secondaryAction = parseActionConfig(secondaryJson, "key2", str);
        }
        return new ConversionConfig(optString, optString2, optString3, optString4, primaryAction, secondaryAction);
    }

    /**
     * Reads one entry of a permission config's freq array. target and max_count are read through
     * getInt with paramKey passed along, result is optional and defaults to -1, and target is
     * mapped through PromoteTypeLookup.fromValue.
     */
    public static FreqParam parseFreqParam(JsonObject params, String paramKey) {
        PromoteType target = PromoteTypeLookup.fromValue(ConfigJsonHelper.getInt(params, "target", paramKey));
        int maxCount = ConfigJsonHelper.getInt(params, "max_count", paramKey);
        List<Long> intervals = parseLongList(ConfigJsonHelper.getArray(params, paramKey));
        Integer optResult = ConfigJsonHelper.getInteger(params, "result");
        int result = optResult != null ? optResult.intValue() : -1;
        return new FreqParam(target, result, maxCount, intervals);
    }

    /**
     * Builds one global frequency rule. A missing type or target is looked up as 0, while a
     * missing result or max_count becomes -1. Exceptions reach the caller, which logs and reports
     * them.
     */
    public static FrequencyConfig2 parseGlobalFreqConfig(JsonObject n) {
        Logger21.info("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformGlobalFreqConfig: ").append(n)));
        Integer optType = ConfigJsonHelper.getInteger(n, "type");
        TriggerType4 triggerType = TriggerTypeLookup.fromValue(optType != null ? optType.intValue() : 0);
        Integer optTarget = ConfigJsonHelper.getInteger(n, "target");
        PromoteType target = PromoteTypeLookup.fromValue(optTarget != null ? optTarget.intValue() : 0);
        Integer optResult = ConfigJsonHelper.getInteger(n, "result");
        int result = optResult != null ? optResult.intValue() : -1;
        Integer optMaxCount = ConfigJsonHelper.getInteger(n, "max_count");
        int maxCount = optMaxCount != null ? optMaxCount.intValue() : -1;
        List<Long> intervals = parseLongList(ConfigJsonHelper.getArray(n, "popup_freq_config"));
        return new FrequencyConfig2(triggerType, new FreqParam(target, result, maxCount, intervals));
    }

    /**
     * Turns a button object into a DialogResult. The action number is matched against each
     * ResultType value in entry order, and no match falls back to NONE. NONE, whether matched or
     * used as the fallback, is rejected with an ActionParseException labeled str: action=99 with
     * no entry of that value throws with the message "action=99". text is required after that.
     */
    public static DialogResult parseActionConfig(JsonObject element, String key, String str) {
        try {
            int i2 = ConfigJsonHelper.getInt(element, "action", key);
            Object obj = null;
            Iterator<ResultType> it = ResultType.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ResultType next = it.next();
                if (next.getValue() == i2) {
                    obj = next;
                    break;
                }
            }
            ResultType resultType = (ResultType) obj;
            if (resultType == null) {
                resultType = ResultType.NONE;
            }
            if (resultType == ResultType.NONE) {
                throw new ActionParseException(str, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("action=").append(i2)));
            }
            return new DialogResult(ConfigJsonHelper.getStringOrThrow(element, "text", str), resultType);
        } catch (Throwable th) {
            // sneakyRethrow throws the original throwable unchanged, so callers still see an
            // ActionParseException and can report its parent.
            throw sneakyRethrow(th);
        }
    }

    /**
     * Collects each JSON primitive as a long, in array order; nested arrays, objects and JSON
     * nulls are skipped, so [1, [2], 3] yields [1, 3]. A primitive that is not numeric, such as
     * "abc", makes getAsLong throw, and the whole call fails.
     */
    public static List<Long> parseLongList(JsonArray array) {
        ArrayList<Long> arrayList = new ArrayList<>();
        for (JsonElement element : array) {
            if (element instanceof JsonPrimitive) {
                arrayList.add(Long.valueOf(element.getAsLong()));
            }
        }
        return arrayList;
    }

    /**
     * Reads a location entry: accuracy_level defaults to 0, and cache_time defaults to 3600 when
     * absent or not a primitive. The cache value is passed on as read, unlike min_interval in
     * init_config, which is multiplied by 1000.
     */
    public static LocationConfig parseLocationConfig(JsonObject n) {
        Integer optInt = ConfigJsonHelper.getInteger(n, "accuracy_level");
        int accuracyLevel = optInt != null ? optInt.intValue() : 0;
        JsonElement cacheTime = n.LJJIIJ("cache_time");
        long cacheSeconds = cacheTime != null && cacheTime instanceof JsonPrimitive ? cacheTime.getAsLong() : 3600L;
        LocationConfig locationConfig = new LocationConfig(accuracyLevel, cacheSeconds, 1);
        Logger21.info("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformLocationConfig: ").append(locationConfig).append(" from ").append(n)));
        return locationConfig;
    }

    /**
     * Builds a popup permission config from a cert's params, with paramKey, the cert name, used as
     * error context. A flag counts as true only when it is exactly 1, so 2 or absent both mean
     * false. The parse can throw on a missing business or scene or on a failing conversion block,
     * and the caller then drops the entry.
     */
    public static PermissionConfig parsePermissionConfig(JsonObject params, String paramKey) {
        Logger21.info("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformPermissionConfig: ").append(params).append(' ').append(paramKey)));
        Integer showPreinstructions = ConfigJsonHelper.getInteger(params, "show_preinstructions");
        boolean z = showPreinstructions != null && showPreinstructions.intValue() == 1;
        Integer showOpenSettings = ConfigJsonHelper.getInteger(params, "show_open_settings");
        boolean z2 = showOpenSettings != null && showOpenSettings.intValue() == 1;
        Integer optPopupUiType = ConfigJsonHelper.getInteger(params, "popup_ui_type");
        // popup_ui_type 1 gives Dialog, 2 gives Cover, and any other value, absent included, gives
        // None; both dialog configs share this type.
        int i = optPopupUiType != null ? optPopupUiType : 0;
        PopupUiType popupUiType;
        if (i == 1) {
            popupUiType = PopupUiType.Dialog;
        } else if (i == 2) {
            popupUiType = PopupUiType.Cover;
        } else {
            popupUiType = PopupUiType.None;
        }
        String popupText = ConfigJsonHelper.getString(params, "popup_text");
        // Missing texts become empty strings rather than null.
        DialogConfig dialogConfig = new DialogConfig(popupUiType, popupText == null ? "" : popupText, z, 2);
        String openSettingsText = ConfigJsonHelper.getString(params, "open_settings_text");
        String settingsText = openSettingsText == null ? "" : openSettingsText;
        String openSettingsTitleText = ConfigJsonHelper.getString(params, "open_settings_title_text");
        String settingsTitle = openSettingsTitleText != null ? openSettingsTitleText : "";
        DialogConfig dialogConfig2 = new DialogConfig(popupUiType, settingsTitle, settingsText, z2);
        // freq stays null when the key is absent, but becomes a list, possibly empty, when it is
        // present; entries that are not objects or fail to parse are left out.
        List<FreqParam> arrayList = null;
        JsonArray jsonArray = ConfigJsonHelper.getJsonArray(params, "freq");
        if (jsonArray != null) {
            arrayList = new ArrayList<>();
            for (JsonElement element : jsonArray) {
                if (!(element instanceof JsonObject)) {
                    Logger21.error("ControlConfigs", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("transformFreqParamsList: ").append(element)), null);
                } else {
                    Object freqResult;
                    try {
                        freqResult = Boolean.valueOf(arrayList.add(parseFreqParam(element.getAsJsonObject(), paramKey)));
                        ResultCompat.constructor_impl(freqResult);
                    } catch (Throwable th) {
                        freqResult = new ResultFailure(th);
                        ResultCompat.constructor_impl(freqResult);
                    }
                    Throwable freqError = ResultCompat.exceptionOrNull_impl(freqResult);
                    if (freqError != null) {
                        if (freqError instanceof ActionParseException) {
                            ConfigErrorLoggerKt.reportConfigError(((ActionParseException) freqError).getParent(), ((ActionParseException) freqError).getMsg(), element.LJIJ());
                        } else {
                            String message = freqError.getMessage();
                            ConfigErrorLoggerKt.reportConfigError(paramKey, message != null ? message : "freq parse failed", element.LJIJ());
                        }
                    }
                }
            }
        }
        // These checks run after the freq array, so freq errors are already reported before a
        // missing business or scene stops the parse.
        String optString = ConfigJsonHelper.getString(params, "business");
        if (optString == null) {
            // A missing "business" aborts with a NullPointerException
            params.LJIJ();
            throw null;
        }
        String optString2 = ConfigJsonHelper.getString(params, "scene");
        if (optString2 == null) {
            // A missing "scene" aborts with a NullPointerException
            params.LJIJ();
            throw null;
        }
        Integer optTriggerType = ConfigJsonHelper.getInteger(params, "trigger_type");
        // trigger_type defaults to 1 when absent.
        TriggerType4 triggerType = TriggerTypeLookup.fromValue(optTriggerType != null ? optTriggerType.intValue() : 1);
        // Either conversion block may be absent and then yields null; a block that is present but
        // incomplete throws out of this method.
        ConversionConfig sysConversion = parseConversionConfig(ConfigJsonHelper.getJsonObject(params, "sys_conversion"), paramKey);
        ConversionConfig inAppConversion = parseConversionConfig(ConfigJsonHelper.getJsonObject(params, "in_app_conversion"), paramKey);
        String dialogName = ConfigJsonHelper.getString(params, "dialog_name");
        return new PermissionConfig(dialogConfig, dialogConfig2, optString, optString2, triggerType, sysConversion, inAppConversion, arrayList, dialogName);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The generic cast lets any throwable, checked or not, leave without a throws clause; the
        // RuntimeException return type only lets callers write throw sneakyRethrow(...).
        throw (T) thrown;
    }
}
