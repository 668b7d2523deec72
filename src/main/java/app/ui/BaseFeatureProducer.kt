/*
 * Looks up live features for one FeatureScope from several sources: an in-memory FeatureStore4
 * map, Python or native business features from the host AI service, TTM feature producers, and
 * host setting maps. init must run first, because it records the host, copies the business and
 * portrait group lists from the FeatureCenter config, and preloads each portrait group's settings
 * into the store. getFeature dispatches on FeatureScope2 and wraps any non-null result in a
 * LiveFeature tagged with this scope and the source. putFeature writes to the same store, can
 * persist the string form, and notifies host listeners for the key.
 */
package app.ui

import app.ui.FeatureScope2.DEFAULT
import app.ui.FeatureScope2.PITAYA
import app.ui.FeatureScope2.PORTRAIT
import app.ui.FeatureScope2.TTM
import app.ui.FeatureScope2.TTM_NATIVE
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.android.livestrategy.ILiveFeatureCenterService
import com.bytedance.android.livestrategy.ServerFeature
import com.bytedance.android.livestrategy.config.FeatureCenter

abstract class BaseFeatureProducer(
    val featureScope: FeatureScope,
) {
    /**
     * Set by init; while it is null, putFeature stores values but notifies no listener.
     */
    var host: ILiveFeatureCenterService? = null
    val featureStore: FeatureStore4 = FeatureStore4(featureScope)
    /**
     * Groups whose PITAYA features are read as Python features; filled only by init.
     */
    val pythonBusinessList = ArrayList<String>()
    /**
     * Groups whose PITAYA features are read as native features; filled only by init.
     */
    val nativeBusinessList = ArrayList<String>()
    val pspBusinessList: ArrayList<String> = ArrayList()
    /**
     * Setting groups whose maps init copies into the store.
     */
    val portraitConfigList: MutableList<String> = mutableListOf()

    /**
     * The lists are appended to and never cleared, so a second init call adds duplicate entries.
     */
    fun init(config: FeatureCenter, host: ILiveFeatureCenterService) {
        this.host = host
        pythonBusinessList.addAll(config.pitayaPythonBusiness)
        // Null entries are dropped from the native and psp lists, while the Python list is copied
        // as is.
        config.pitayaNativeBusiness.filterNotNull().forEach { nativeBusinessList.add(it) }
        config.portraitConfig?.let { portraitConfigList.addAll(it) }
        // Each setting becomes a store entry under GroupNames.buildGroupName(group, key), so a
        // DEFAULT lookup with that group and name returns it.
        portraitConfigList.forEach { group ->
            ServiceLocator26.getService(IHostSetting::class.java).getSettingMap(group)
                ?.forEach { (key, value) ->
                    val groupName = GroupNames.buildGroupName(group, key)
                    featureStore.stored[groupName] = value
                }
        }
        config.pspBusiness?.filterNotNull()?.forEach { pspBusinessList.add(it) }
    }

    /**
     * Absent sources, services or values yield null; there is no fallback from one source to
     * another.
     */
    fun getFeature(type: FeatureScope2, group: String, name: String): LiveFeature? {
        // The same key builder is used by init and putFeature, so all three address the same store
        // entries.
        val key = GroupNames.buildGroupName(group, name)
        return when (type) {
            DEFAULT -> {
                val value = featureStore.stored[key]
                if (value != null) {
                    // Server features are stored as JSON and unwrapped to their value.
                    if (group == DecisionGroup.SERVER_FEATURE.groupName) {
                        // A value that fails to parse as ServerFeature is logged and gives null,
                        // not the raw stored value.
                        try {
                            val feature = OutreachGsonHolder.gson
                                .fromJson(value.toString(), ServerFeature::class.java)
                            LiveFeature(
                                featureScope,
                                DEFAULT,
                                feature.value,
                            )
                        } catch (e: Exception) {
                            StrategyLogger.logError("AbsFeatureProducer", "getFeature", e)
                            null
                        }
                    } else {
                        LiveFeature(featureScope, DEFAULT, value)
                    }
                } else {
                    null
                }
            }

            // The Python list is checked first, and a group in neither list returns null without
            // looking up the host.
            PITAYA -> {
                val result =
                    if (pythonBusinessList.contains(group)) {
                        val hostAction =
                            ServiceLocator26.getService(IHostAction::class.java) ?: return null
                        hostAction.hostClientAiService
                            ?.coreHandle
                            ?.getPythonFeatures(group)
                            ?.opt(name)
                            ?.toString()
                    } else {
                        if (!nativeBusinessList.contains(group)) {
                            return null
                        }

                        val hostAction =
                            ServiceLocator26.getService(IHostAction::class.java) ?: return null
                        hostAction.hostClientAiService
                            ?.coreHandle
                            ?.getNativeFeatures(group)
                            ?.opt(name)
                            ?.toString()
                    }
                if (result != null) {
                    LiveFeature(featureScope, PITAYA, result)
                } else {
                    null
                }
            }

            // A dotted group such as "a.b" is resolved only through getOnlyProducer; a plain group
            // such as "ab" tries getProducer with no type, then type 2, then type 1, and uses the
            // first non-null producer.
            TTM -> {
                val producer =
                    if (group.contains('.')) {
                        FeatureServiceProvider3.getFeatureServiceManager().getOnlyProducer(group)
                    } else {
                        FeatureServiceProvider3
                            .getFeatureServiceManager()
                            .getProducer(group)
                            ?: FeatureServiceProvider3
                                .getFeatureServiceManager()
                                .getProducer(group, 2)
                            ?: FeatureServiceProvider3
                                .getFeatureServiceManager()
                                .getProducer(group, 1)
                    }
                val result =
                    producer?.getFeature(
                        name,
                        null,
                        "live_feature_center",
                        null,
                    )
                if (result != null) {
                    LiveFeature(
                        featureScope,
                        TTM,
                        result,
                    )
                } else {
                    null
                }
            }

            // Unlike TTM, only the type-0 producer is tried, with no fallback.
            TTM_NATIVE -> {
                val result =
                    FeatureServiceProvider3
                        .getFeatureServiceManager()
                        .getProducer(group, 0)
                        ?.getFeature(
                            name,
                            null,
                            "live_feature_center",
                            null,
                        )
                if (result != null) {
                    LiveFeature(featureScope, TTM_NATIVE, result)
                } else {
                    null
                }
            }

            // Reads the host setting map on every call rather than the copy init placed in the
            // store, so setting changes made after init are seen here.
            PORTRAIT -> {
                val value =
                    ServiceLocator26
                        .getService(IHostSetting::class.java)
                        .getSettingMap(group)
                        ?.let { it.get(name) }
                if (value != null) {
                    LiveFeature(featureScope, PORTRAIT, value)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Matches by substring over every stored key and wraps each value as DEFAULT, without the
     * server-feature JSON unwrapping getFeature applies.
     */
    fun getFeaturesContaining(key: String): Map<String, LiveFeature> {
        val result = LinkedHashMap<String, LiveFeature>()
        featureStore.stored.forEach { (storeKey, value) ->
            if (storeKey.contains(key)) {
                // Results are keyed by the first "-"-separated part of the key, so matches on
                // "g-a" and "g-b" collapse into one "g" entry holding the value iterated last.
                val group = storeKey.split("-").firstElement()
                result[group] = LiveFeature(featureScope, DEFAULT, value)
            }
        }
        return result
    }

    /**
     * A null value is ignored entirely: nothing is stored, persisted or announced.
     */
    fun putFeature(value: Any?, group: String, name: String, persist: Boolean) {
        val key = GroupNames.buildGroupName(group, name)
        if (value != null) {
            // The previous value is read before the overwrite so that listeners receive both the
            // old and the new value.
            val oldValue = featureStore.stored[key]
            featureStore.stored[key] = value
            if (persist) {
                // Only the toString form is written, so a persisted value loses its original type.
                featureStore.keva.value.storeString(key, value.toString())
            }
            // Notify the listeners registered for this key.
            host?.listenerMap
                ?.get(key)
                ?.forEach { listener ->
                    listener.onValueChanged(
                        oldValue,
                        value,
                        name,
                        group,
                    )
                }
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
