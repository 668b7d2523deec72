/*
 * Gates three kinds of popup (system, system promote, in-app promote) by frequency rules from
 * PopupTracker.store, and records each shown popup's result, time and count so later checks can
 * use them. The status methods run a global check through isPopupAllowed first and a per-cert
 * check through isCertPopupAllowed second. They return 0 to allow, 1 when the global check denies,
 * and 2 when config is missing or the per-cert check denies. Both checks pick a FreqParam whose
 * slot equals the last recorded result, use a reject count when that result is 0 and a show count
 * otherwise, and pass count and last time to ShowIntervalChecker. State lives in CertStorage
 * objects from getStorage, one per trigger type and provider key, whose holders cache
 * SharedPreferences values in memory.
 */
package app.ui;

import Y.MapSupplier;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bpea.basics.Cert;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * When enabled is false the record methods do nothing, and the status methods and
 * getLastSystemPopupTime return 0; the allow checks themselves ignore the flag.
 */
public final class LocationPopupController {
    public final Context context;
    public final boolean enabled;
    /**
     * Invoked on every getStorage call, so a change in the returned key moves later reads and
     * writes to a different CertStorage without clearing the old one.
     */
    public final Function0<String> keyProvider;
    /**
     * Built lazily by LazyFactory2; getStorage treats its value as a map from trigger type to a
     * map from provider key to CertStorage.
     */
    public final DeferredValue2 storageCache;

    public LocationPopupController(Context context, boolean enabled, Function0<String> keyProvider) {
        this.context = context;
        this.enabled = enabled;
        this.keyProvider = keyProvider;
        this.storageCache = LazyFactory2.lazy(new MapSupplier(20));
    }

    /**
     * Returns the first FreqParam in the cert's PermissionConfig whose slot equals triggerFlag and
     * whose target matches. Callers pass the last recorded result as triggerFlag, so a cert last
     * answered with 0 uses its slot-0 entry. Returns null when the cert has no config, the list is
     * null or nothing matches, and callers then allow the popup.
     */
    public static FreqParam findPopupConfig(Cert cert, FreqTarget target, int triggerFlag) {
        PermissionConfig permConfig = PopupTracker.store.findConfig(cert);
        if (permConfig != null) {
            List<FreqParam> freqParams = permConfig.freqParams;
            if (freqParams != null) {
                for (FreqParam param : freqParams) {
                    if (param.slot == triggerFlag && param.target == target) {
                        return param;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Per-cert frequency check. It returns true when no matching FreqParam exists or for
     * InAppPromote, false for Unknown, and otherwise the ShowIntervalChecker verdict. Each read
     * goes through a holder cache keyed by a prefix plus the cert token, falls back to prefs and
     * caches what it read. A null token means result 0 and count 0.
     */
    public final boolean isCertPopupAllowed(Cert cert, FreqTarget target, TriggerType4 triggerType) {
        // Stays 0 when the cert token is null, so such a cert is checked as if never counted.
        int popupCount = 0;
        switch (target) {
            case System: {
                CertStorage storage = getStorage(triggerType);
                SingleArgHolder resultHolder = storage.getHolder();
                String resultToken = cert.certToken();
                int lastResult;
                if (resultToken != null) {
                    // The key joins the prefix with the token, so each cert keeps its own entries
                    // inside the shared holder.
                    String resultKey = "last_system_popup_result_" + resultToken;
                    Integer cachedResult = resultHolder.resultCache.get(resultKey);
                    if (cachedResult != null) {
                        lastResult = cachedResult;
                    } else {
                        // A missing entry reads as 0, which selects the slot-0 config and the
                        // reject counter below. The value is then cached, so later reads skip
                        // prefs until a record method overwrites the entry.
                        lastResult = resultHolder.prefs.getInt(resultKey, 0);
                        resultHolder.resultCache.put(resultKey, lastResult);
                    }
                } else {
                    lastResult = 0;
                }
                FreqParam config = findPopupConfig(cert, target, lastResult);
                if (config != null) {
                    SingleArgHolder countHolder = storage.getHolder();
                    // Result 0 picks the reject count and any other result the show count. For
                    // example, lastResult 1 reads system_popup_count_ plus the token, which
                    // recordSystemPopup raises by one per call.
                    if (lastResult == 0) {
                        String countToken = cert.certToken();
                        if (countToken != null) {
                            // recordSystemPopup resets this entry to 0 on result 1 and raises it
                            // by one on any other result.
                            String countKey = "system_popup_reject_count_" + countToken;
                            Integer cachedCount = countHolder.rejectCountCache.get(countKey);
                            if (cachedCount != null) {
                                popupCount = cachedCount;
                            } else {
                                popupCount = countHolder.prefs.getInt(countKey, 0);
                                countHolder.rejectCountCache.put(countKey, popupCount);
                            }
                        }
                    } else {
                        String countToken = cert.certToken();
                        if (countToken != null) {
                            String countKey = "system_popup_count_" + countToken;
                            Integer cachedCount = countHolder.countCache.get(countKey);
                            if (cachedCount != null) {
                                popupCount = cachedCount;
                            } else {
                                popupCount = countHolder.prefs.getInt(countKey, 0);
                                countHolder.countCache.put(countKey, popupCount);
                            }
                        }
                    }
                    SingleArgHolder timeHolder = storage.getHolder();
                    String timeToken = cert.certToken();
                    long lastTime;
                    if (timeToken != null) {
                        String timeKey = "last_system_popup_time_" + timeToken;
                        Long cachedTime = timeHolder.lastTimeCache.get(timeKey);
                        if (cachedTime != null) {
                            lastTime = cachedTime;
                        } else {
                            // Unlike the promote branch, a missing time falls back to the holder's
                            // defaultTime instead of 0.
                            lastTime = timeHolder.prefs.getLong(timeKey, timeHolder.defaultTime);
                            timeHolder.lastTimeCache.put(timeKey, lastTime);
                        }
                    } else {
                        lastTime = timeHolder.defaultTime;
                    }
                    Logger21.warn("LocationController", "isCertSystemPopupAllowed: " + triggerType + ", " + lastResult + ", count=" + popupCount + ", lastTime=" + lastTime + ", config=" + config);
                    // The config chosen by lastResult supplies the rule, and the count and time
                    // read above are the inputs it is applied to.
                    return new ShowIntervalChecker(config).shouldShow(popupCount, lastTime);
                }
                Logger21.warn("LocationController", "isCertSystemPopupAllowed: true, config is null");
                // Breaking out reaches the final return true, so a cert with no rule for its last
                // result is not blocked.
                break;
            }
            // Same flow as System, but on the promote holder and its system_promote prefixes. The
            // show count comes from getCertPromoteCount, and a missing time reads as 0.
            case SystemPromote: {
                CertStorage storage = getStorage(triggerType);
                CertPromoteHolder resultHolder = storage.getPromoteHolder();
                String resultToken = cert.certToken();
                int lastResult;
                if (resultToken != null) {
                    String resultKey = "last_system_promote_result_" + resultToken;
                    Integer cachedResult = resultHolder.resultCache.get(resultKey);
                    if (cachedResult != null) {
                        lastResult = cachedResult;
                    } else {
                        lastResult = resultHolder.prefs.getInt(resultKey, 0);
                        resultHolder.resultCache.put(resultKey, lastResult);
                    }
                } else {
                    lastResult = 0;
                }
                // The slot here is the cert's last promote result, separate from the global system
                // result that isPopupAllowed uses.
                FreqParam config = findPopupConfig(cert, target, lastResult);
                if (config != null) {
                    CertPromoteHolder countHolder = storage.getPromoteHolder();
                    if (lastResult == 0) {
                        String countToken = cert.certToken();
                        if (countToken != null) {
                            String countKey = "system_promote_reject_count_" + countToken;
                            Integer cachedCount = countHolder.rejectCountCache.get(countKey);
                            if (cachedCount != null) {
                                popupCount = cachedCount;
                            } else {
                                popupCount = countHolder.prefs.getInt(countKey, 0);
                                countHolder.rejectCountCache.put(countKey, popupCount);
                            }
                        }
                    } else {
                        popupCount = countHolder.getCertPromoteCount(cert);
                    }
                    CertPromoteHolder timeHolder = storage.getPromoteHolder();
                    String timeToken = cert.certToken();
                    long lastTime = 0L;
                    if (timeToken != null) {
                        String timeKey = "last_system_promote_time_" + timeToken;
                        Long cachedTime = timeHolder.lastTimeCache.get(timeKey);
                        if (cachedTime != null) {
                            lastTime = cachedTime;
                        } else {
                            lastTime = timeHolder.prefs.getLong(timeKey, 0L);
                            timeHolder.lastTimeCache.put(timeKey, lastTime);
                        }
                    }
                    Logger21.warn("LocationController", "isCertSystemPromoteAllowed: " + triggerType + ", " + lastResult + ", count=" + popupCount + ", lastTime=" + lastTime + ", config=" + config);
                    return new ShowIntervalChecker(config).shouldShow(popupCount, lastTime);
                }
                Logger21.warn("LocationController", "isCertSystemPromoteAllowed: true, config is null");
                break;
            }
            // No per-cert limit applies to in-app promote; it falls through to return true.
            case InAppPromote:
                break;
            case Unknown:
                return false;
            default:
                // Any target not listed above throws instead of silently allowing.
                throw new NoWhenBranchException();
        }
        return true;
    }

    /**
     * Global check shared by all certs of a trigger type. System and SystemPromote both delegate
     * to isGlobalSystemPopupAllowed and so read the same global system state, while InAppPromote
     * reads the in-app state.
     */
    public final boolean isPopupAllowed(FreqTarget freqTarget, TriggerType4 triggerType) {
        switch (freqTarget) {
            case System:
                return isGlobalSystemPopupAllowed(triggerType);
            case SystemPromote:
                return isGlobalSystemPopupAllowed(triggerType);
            case InAppPromote: {
                CertStorage storage = getStorage(triggerType);
                InAppPopupState inAppState = storage.getInAppState();
                int inAppLastResult;
                // The stored in-app result is used only when the state's trigger type is Passive.
                // Otherwise -1 is passed, so only a rule with slot -1 can match.
                if (inAppState.triggerType == TriggerType4.Passive) {
                    inAppLastResult = inAppState.lastInAppResult;
                } else {
                    inAppLastResult = -1;
                }
                FrequencyConfig2 rule = findSceneRule(FreqTarget.InAppPromote, triggerType, inAppLastResult);
                if (rule != null) {
                    FreqParam config = rule.freqParam;
                    if (config != null) {
                        // Count and time come from the shared in-app state, not from any cert.
                        int popupCount = storage.getInAppState().popupCount;
                        long lastTime = storage.getInAppState().lastInAppTime;
                        Logger21 logger21 = Logger21.INSTANCE;
                        Logger21.warn("LocationController", "isGlobalInAppPromoteAllowed: " + triggerType + ", " + inAppLastResult + ", count=" + popupCount + ", lastTime=" + lastTime + ", config=" + rule);
                        return new ShowIntervalChecker(config).shouldShow(popupCount, lastTime);
                    }
                }
                Logger21.warn("LocationController", "isGlobalInAppPromoteAllowed: true, config is null");
                // No rule, or a rule with no FreqParam, means no limit.
                return true;
            }
            case Unknown:
                return false;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Each field is set on the state object and persisted with its own editor. apply writes prefs
     * asynchronously, so the stored values can lag the object briefly.
     */
    public final void recordInAppPromote(TriggerType4 triggerType, int result, long time) {
        if (this.enabled) {
            Logger21 logger21 = Logger21.INSTANCE;
            Logger21.warn("LocationController", "updateInAppPromoteStatus: " + triggerType + ", " + result + ", " + time);
            InAppPopupState inApp = getStorage(triggerType).getInAppState();
            inApp.lastInAppResult = result;
            SharedPreferences.Editor it = inApp.prefs.edit();
            it.putInt("last_in_app_popup_result", result);
            it.apply();
            inApp.lastInAppTime = time;
            SharedPreferences.Editor it2 = inApp.prefs.edit();
            it2.putLong("last_in_app_popup_time", time);
            it2.apply();
            // The increment comes before persisting, so prefs receive the new total; for example,
            // 4 is stored as 5.
            inApp.popupCount++;
            SharedPreferences.Editor it3 = inApp.prefs.edit();
            it3.putInt("in_app_popup_count", inApp.popupCount);
            it3.apply();
        }
    }

    /**
     * Records a shown system promote popup in two places. The global system state (last result,
     * time, show count, reject count) is shared with recordSystemPopup, and the cert's entries in
     * the promote holder are keyed by its token. Cache entries are written along with prefs, so
     * the cache-first reads in isCertPopupAllowed see the new values.
     */
    public final void recordSystemPromote(TriggerType4 triggerType, int result, Cert cert, long time) {
        if (this.enabled) {
            Logger21 logger21 = Logger21.INSTANCE;
            Logger21.warn("LocationController", "updateSystemPromoteStatus: " + triggerType + ", " + result + ", " + cert + ", " + time);
            CertStorage storage = getStorage(triggerType);
            SystemPopupState system = storage.getSystemState();
            system.lastResult = result;
            SharedPreferences.Editor it = system.prefs.edit();
            it.putInt("last_system_popup_result", result);
            it.apply();
            SystemPopupState system2 = storage.getSystemState();
            system2.lastSystemPopupTime = time;
            SharedPreferences.Editor it2 = system2.prefs.edit();
            it2.putLong("last_system_popup_time", time);
            it2.apply();
            SystemPopupState system3 = storage.getSystemState();
            system3.popupCount++;
            SharedPreferences.Editor it3 = system3.prefs.edit();
            it3.putInt("system_popup_count", system3.popupCount);
            it3.apply();
            // Per-cert writes are skipped when the token is null, leaving only the global state
            // updated.
            CertPromoteHolder resultHolder = storage.getPromoteHolder();
            String resultToken = cert.certToken();
            if (resultToken != null) {
                String resultKey = "last_system_promote_result_" + resultToken;
                resultHolder.resultCache.put(resultKey, result);
                SharedPreferences.Editor editor = resultHolder.prefs.edit();
                editor.putInt(resultKey, result);
                editor.apply();
            }
            CertPromoteHolder timeHolder = storage.getPromoteHolder();
            String timeToken = cert.certToken();
            if (timeToken != null) {
                String timeKey = "last_system_promote_time_" + timeToken;
                timeHolder.lastTimeCache.put(timeKey, time);
                SharedPreferences.Editor editor = timeHolder.prefs.edit();
                editor.putLong(timeKey, time);
                editor.apply();
            }
            CertPromoteHolder countHolder = storage.getPromoteHolder();
            String countToken = cert.certToken();
            if (countToken != null) {
                String countKey = "system_promote_count_" + countToken;
                // The new count starts from the cached value, read from prefs when the entry is
                // missing. Cached 2 gives 3, which is written to cache and prefs.
                Integer current = countHolder.countCache.get(countKey);
                int count = (current == null ? countHolder.prefs.getInt(countKey, 0) : current) + 1;
                countHolder.countCache.put(countKey, count);
                SharedPreferences.Editor editor = countHolder.prefs.edit();
                editor.putInt(countKey, count);
                editor.apply();
            }
            // Result 1 clears both reject counters, and any other result raises them by one; for
            // example, a cached 2 becomes 3. isCertPopupAllowed uses the reject counter only when
            // the last result is 0, so a 1 followed by a 0 restarts the count at 1.
            if (result == 1) {
                SystemPopupState system5 = storage.getSystemState();
                system5.rejectCount = 0;
                SharedPreferences.Editor it4 = system5.prefs.edit();
                it4.putInt("system_popup_reject_count", system5.rejectCount);
                it4.apply();
                CertPromoteHolder rejectHolder = storage.getPromoteHolder();
                String rejectToken = cert.certToken();
                if (rejectToken != null) {
                    String rejectKey = "system_promote_reject_count_" + rejectToken;
                    rejectHolder.rejectCountCache.put(rejectKey, 0);
                    SharedPreferences.Editor editor = rejectHolder.prefs.edit();
                    editor.putInt(rejectKey, 0);
                    editor.apply();
                }
            } else {
                SystemPopupState system6 = storage.getSystemState();
                system6.rejectCount++;
                SharedPreferences.Editor it4 = system6.prefs.edit();
                it4.putInt("system_popup_reject_count", system6.rejectCount);
                it4.apply();
                CertPromoteHolder rejectHolder = storage.getPromoteHolder();
                String rejectToken = cert.certToken();
                if (rejectToken != null) {
                    String rejectKey = "system_promote_reject_count_" + rejectToken;
                    Integer current = rejectHolder.rejectCountCache.get(rejectKey);
                    int rejectCount = (current == null ? rejectHolder.prefs.getInt(rejectKey, 0) : current) + 1;
                    rejectHolder.rejectCountCache.put(rejectKey, rejectCount);
                    SharedPreferences.Editor editor = rejectHolder.prefs.edit();
                    editor.putInt(rejectKey, rejectCount);
                    editor.apply();
                }
            }
        }
    }

    /**
     * Returns the global system time from the trigger type's storage, or 0 when disabled.
     */
    public final long getLastSystemPopupTime(TriggerType4 triggerType) {
        if (!this.enabled) {
            return 0;
        }
        return getStorage(triggerType).getSystemState().lastSystemPopupTime;
    }

    /**
     * Global system check. The slot is the last recorded global result: result 0 selects the
     * slot-0 rule and the global reject count, and any other result selects its own rule and the
     * total show count. No rule, or no FreqParam, allows the popup.
     */
    public final boolean isGlobalSystemPopupAllowed(TriggerType4 triggerType) {
        CertStorage globalSystem = getStorage(triggerType);
        int globalResult = globalSystem.getSystemState().lastResult;
        FrequencyConfig2 rule = findSceneRule(FreqTarget.System, triggerType, globalResult);
        if (rule != null) {
            FreqParam config = rule.freqParam;
            if (config != null) {
                SystemPopupState systemState = globalSystem.getSystemState();
                int count = globalResult == 0 ? systemState.rejectCount : systemState.popupCount;
                long lastTime = globalSystem.getSystemState().lastSystemPopupTime;
                Logger21 logger21 = Logger21.INSTANCE;
                Logger21.warn("LocationController", "isGlobalSystemAllowed: " + triggerType + ", " + globalResult + ", count=" + count + ", lastTime=" + lastTime + ", config=" + rule);
                return new ShowIntervalChecker(config).shouldShow(count, lastTime);
            }
        }
        Logger21.warn("LocationController", "isGlobalSystemPopupAllowed: true, config is null");
        return true;
    }

    /* Storages are cached per trigger type, then per key from the key provider. */
    @SuppressWarnings("unchecked")
    public final CertStorage getStorage(TriggerType4 triggerType) {
        // The key is read first on each call, so the storage returned follows whatever the
        // provider returns now.
        String key = this.keyProvider.invoke();
        Map<TriggerType4, Map<String, CertStorage>> triggerMap = (Map<TriggerType4, Map<String, CertStorage>>) this.storageCache.getValue();
        Map<String, CertStorage> storages = triggerMap.get(triggerType);
        if (storages == null) {
            // Inner maps are created synchronized on first use of a trigger type.
            storages = Collections.synchronizedMap(new HashMap<>());
            triggerMap.put(triggerType, storages);
        }
        CertStorage cached = storages.get(key);
        if (cached == null) {
            // A CertStorage is built from context, key and trigger type the first time a pair is
            // seen and reused afterwards, so its in-memory caches last as long as this controller.
            cached = new CertStorage(this.context, key, triggerType);
            storages.put(key, cached);
        }
        return cached;
    }

    /**
     * Scans the global frequency rules in order. It returns the first rule whose trigger type
     * matches and whose FreqParam has the given slot and target, or null when none match.
     */
    public static FrequencyConfig2 findSceneRule(FreqTarget target, TriggerType4 triggerType, int result) {
        Iterator<FrequencyConfig2> it = PopupTracker.store.frequencyConfigs.iterator();
        while (it.hasNext()) {
            FrequencyConfig2 rule = it.next();
            if (rule.triggerType != triggerType) {
                continue;
            }
            FreqParam param = rule.freqParam;
            if (param.slot == result && param.target == target) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Returns 0 when disabled or when both checks pass, 2 when the cert has no config, 1 when the
     * global check for the config's trigger type fails, and 2 when the per-cert check fails. The
     * global check runs first, so a global denial reports 1 even if the per-cert check would also
     * fail.
     */
    public final int getSystemPopupStatus(Cert cert) {
        if (!this.enabled) {
            return 0;
        }
        PermissionConfig config = PopupTracker.store.findConfig(cert);
        if (config == null) {
            return 2;
        }
        if (!isPopupAllowed(FreqTarget.System, config.triggerType)) {
            return 1;
        }
        return !isCertPopupAllowed(cert, FreqTarget.System, config.triggerType) ? 2 : 0;
    }

    /**
     * Works like getSystemPopupStatus, except that a missing systemPromoteConfig also returns 2
     * before any frequency check.
     */
    public final int getSystemPromoteStatus(Cert cert) {
        if (!this.enabled) {
            return 0;
        }
        PermissionConfig config = PopupTracker.store.findConfig(cert);
        if (config == null) {
            return 2;
        }
        if (config.systemPromoteConfig == null) {
            return 2;
        }
        if (!isPopupAllowed(FreqTarget.SystemPromote, config.triggerType)) {
            return 1;
        }
        return !isCertPopupAllowed(cert, FreqTarget.SystemPromote, config.triggerType) ? 2 : 0;
    }

    /**
     * Also returns 2 when inAppConversionConfig is null. The per-cert call returns true for
     * InAppPromote, so once the config checks pass, only the global in-app check decides between 1
     * and 0.
     */
    public final int getInAppPromoteStatus(Cert cert) {
        if (!this.enabled) {
            return 0;
        }
        PermissionConfig config = PopupTracker.store.findConfig(cert);
        if (config == null) {
            return 2;
        }
        if (config.inAppConversionConfig == null) {
            return 2;
        }
        if (!isPopupAllowed(FreqTarget.InAppPromote, config.triggerType)) {
            return 1;
        }
        return !isCertPopupAllowed(cert, FreqTarget.InAppPromote, config.triggerType) ? 2 : 0;
    }

    /**
     * Mirrors recordSystemPromote on the same global system state. The cert's values go to the
     * SingleArgHolder under system_popup prefixes, which the System branch of isCertPopupAllowed
     * reads.
     */
    public final void recordSystemPopup(TriggerType4 triggerType, int result, Cert cert, long time) {
        if (this.enabled) {
            Logger21 logger21 = Logger21.INSTANCE;
            Logger21.warn("LocationController", "updateSystemPromoteStatus: " + triggerType + ", " + result + ", " + cert + ", " + time);
            CertStorage storage = getStorage(triggerType);
            SystemPopupState system = storage.getSystemState();
            system.lastResult = result;
            SharedPreferences.Editor it = system.prefs.edit();
            it.putInt("last_system_popup_result", result);
            it.apply();
            SystemPopupState system2 = storage.getSystemState();
            system2.lastSystemPopupTime = time;
            SharedPreferences.Editor it2 = system2.prefs.edit();
            it2.putLong("last_system_popup_time", time);
            it2.apply();
            SystemPopupState system3 = storage.getSystemState();
            system3.popupCount++;
            SharedPreferences.Editor it3 = system3.prefs.edit();
            it3.putInt("system_popup_count", system3.popupCount);
            it3.apply();
            SingleArgHolder resultHolder = storage.getHolder();
            String resultToken = cert.certToken();
            if (resultToken != null) {
                String resultKey = "last_system_popup_result_" + resultToken;
                resultHolder.resultCache.put(resultKey, result);
                SharedPreferences.Editor editor = resultHolder.prefs.edit();
                editor.putInt(resultKey, result);
                editor.apply();
            }
            SingleArgHolder timeHolder = storage.getHolder();
            String timeToken = cert.certToken();
            if (timeToken != null) {
                String timeKey = "last_system_popup_time_" + timeToken;
                timeHolder.lastTimeCache.put(timeKey, time);
                SharedPreferences.Editor editor = timeHolder.prefs.edit();
                editor.putLong(timeKey, time);
                editor.apply();
            }
            SingleArgHolder countHolder = storage.getHolder();
            String countToken = cert.certToken();
            if (countToken != null) {
                String countKey = "system_popup_count_" + countToken;
                Integer current = countHolder.countCache.get(countKey);
                int count = (current == null ? countHolder.prefs.getInt(countKey, 0) : current) + 1;
                countHolder.countCache.put(countKey, count);
                SharedPreferences.Editor editor = countHolder.prefs.edit();
                editor.putInt(countKey, count);
                editor.apply();
            }
            // Same reset-or-increment rule as in recordSystemPromote, applied to the global reject
            // count and the cert's system_popup_reject_count entry.
            if (result == 1) {
                SystemPopupState system5 = storage.getSystemState();
                system5.rejectCount = 0;
                SharedPreferences.Editor it4 = system5.prefs.edit();
                it4.putInt("system_popup_reject_count", system5.rejectCount);
                it4.apply();
                SingleArgHolder rejectHolder = storage.getHolder();
                String rejectToken = cert.certToken();
                if (rejectToken != null) {
                    String rejectKey = "system_popup_reject_count_" + rejectToken;
                    rejectHolder.rejectCountCache.put(rejectKey, 0);
                    SharedPreferences.Editor editor = rejectHolder.prefs.edit();
                    editor.putInt(rejectKey, 0);
                    editor.apply();
                }
            } else {
                SystemPopupState system6 = storage.getSystemState();
                system6.rejectCount++;
                SharedPreferences.Editor it4 = system6.prefs.edit();
                it4.putInt("system_popup_reject_count", system6.rejectCount);
                it4.apply();
                SingleArgHolder rejectHolder = storage.getHolder();
                String rejectToken = cert.certToken();
                if (rejectToken != null) {
                    String rejectKey = "system_popup_reject_count_" + rejectToken;
                    Integer current = rejectHolder.rejectCountCache.get(rejectKey);
                    int rejectCount = (current == null ? rejectHolder.prefs.getInt(rejectKey, 0) : current) + 1;
                    rejectHolder.rejectCountCache.put(rejectKey, rejectCount);
                    SharedPreferences.Editor editor = rejectHolder.prefs.edit();
                    editor.putInt(rejectKey, rejectCount);
                    editor.apply();
                }
            }
        }
    }
}
