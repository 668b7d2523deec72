/*
 * Tracks, per access key and channel, whether a channel may update. Each record is stored as JSON
 * in a preference file for that key and is used to hold back update packages. filterPackages takes
 * packages for disabled channels out of the incoming list and parks them in updatePackageList. A
 * later onChannelAccess for the same key and channel re-enables the record and resubmits the
 * parked package. Channel sets come from ChannelReportConfig.appSettings: the hot-channel map is
 * used when it is non-empty, otherwise the res-module map. The query methods read the same stored
 * records to report disabled channels.
 */
package app.ui

import android.content.SharedPreferences
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.geckox.policy.meta.MetaDataItemNew
import runnables.UpdatePackageRunnable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

object ExpireInfoManager {

    private val map = mutableMapOf<String, @JvmSuppressWildcards ConcurrentHashMap<String, @JvmSuppressWildcards MetaDataItemNew>>().apply {
        put("key", ConcurrentHashMap<String, MetaDataItemNew>().apply {
            put("fake_value_for_expiredDataStorageOptimize", MetaDataItemNew(0, false))
        })
    }

    private val allowUpdate = AtomicBoolean(false)

    /**
     * Packages withheld by filterPackages, keyed "accessKey-channel". A newer package for the same
     * key overwrites the older one, and onChannelAccess takes the entry out.
     */
    private val updatePackageList = ConcurrentHashMap<String, UpdatePackage>()

    /**
     * Keys "accessKey-channel" of channels found allowed during filtering, appended without a
     * duplicate check and never cleared here. In the res-module branch, a key found here keeps its
     * record from being dropped from the working map.
     */
    private val readyChannelList = mutableListOf<String>()

    private val levelArray = arrayOf("lv_1", "lv_2", "lv_3")

    private val lock = ReentrantLock()

    /**
     * Unlocking in finally releases the lock even when the action throws, so one failing check
     * cannot block later callers.
     */
    private inline fun executeWithLock(action: () -> Long): Long {
        lock.lock()
        return try {
            action()
        } finally {
            lock.unlock()
        }
    }

    /**
     * The task runs while holding lock, so concurrent calls run one at a time, and each call
     * returns the task's Long result.
     */
    fun checkExpired(force: Boolean, timestamp: Long, level: Int, count: Int): Long =
        executeWithLock(ExpireCheckTask(timestamp, force, level, count))

    fun isChannelDisabled(accessKey: String?, channel: String?): Boolean {
        if (accessKey.isNullOrEmpty() || channel.isNullOrEmpty()) return false
        val updateTime = getMetaDataItem(accessKey, channel)
        // A missing or unparseable record gives null, so only a stored record with allowUpdate
        // false counts as disabled.
        return updateTime?.allowUpdate == false
    }

    private fun getExpireInfoPrefs(accessKey: String): SharedPreferences? {
        // Returns null until GeckoEnvironment.context is set. Each access key has its own file,
        // named with the key as suffix and opened with mode 0.
        return GeckoEnvironment.context?.let {
            SharedPrefsProvider2.getPreferences(it, 0, "gecko_expire_info_${accessKey}")
        }
    }

    fun disabledChannelList(accessKey: String?): String {
        if (accessKey.isNullOrEmpty()) return ""
        val channelMap = getChannelMetaMap(accessKey)
        val builder = StringBuilder()
        // Channel order follows the ConcurrentHashMap's iteration and is not fixed. With disabled
        // channels a and b the result is ",a,b,"; with none it is the empty string.
        channelMap?.forEach {
            if (!it.value.allowUpdate) {
                builder.append(",${it.key}")
            }
        }
        if (builder.isNotEmpty()) builder.append(",")
        return builder.toString()
    }

    fun countDisabledChannels(accessKey: String?): Int {
        if (accessKey.isNullOrEmpty()) return 0
        // getChannelMetaMap gives null for a key missing from both settings maps or without
        // preferences, and that yields 0.
        val channelMap = getChannelMetaMap(accessKey)?.filter { !it.value.allowUpdate }
        return channelMap?.size ?: 0
    }

    fun accessKeys(): Set<String>? {
        val settings = ChannelReportConfig.appSettings
        val accessKeySet = settings.currentAppResModuleMap?.keys
        val accessKeySet2 = settings.currentAppHotChannelMap?.keys
        // Each set is returned alone when the other is null or empty, so the result is null when
        // the res-module keys are null or empty and the hot-channel keys are null.
        if (accessKeySet.isNullOrEmpty()) return accessKeySet2
        if (accessKeySet2.isNullOrEmpty()) return accessKeySet
        return SetUtils.merge(accessKeySet2, accessKeySet)
    }

    private fun getMetaDataItem(accessKey: String, channel: String): MetaDataItemNew? {
        val prefs = getExpireInfoPrefs(accessKey)
        // A missing channel entry and JSON that fails to parse both give null, which callers treat
        // as no record.
        val itemStr = prefs?.getString(channel, null) ?: return null
        return try {
            Result.success(GsonProvider.gson.fromJson(itemStr, MetaDataItemNew::class.java))
        } catch (t: Throwable) {
            Result.failure(t)
        }.getOrNull()
    }

    private fun saveMetaDataItem(accessKey: String, channel: String, item: MetaDataItemNew) {
        try {
            // If serialization throws, nothing is written. apply() commits the edit to disk
            // asynchronously.
            Result.success(GsonProvider.gson.toJson(item))
        } catch (t: Throwable) {
            Result.failure(t)
        }.getOrNull()?.also {
            val prefs = getExpireInfoPrefs(accessKey)
            prefs?.edit()?.putString(channel, it)?.apply()
        }
    }

    private fun getChannelMetaMap(accessKey: String): ConcurrentHashMap<String, MetaDataItemNew>? {
        // A new map is built from the stored preferences on each call, so puts and removes on it
        // by callers do not change the stored records.
        val channelMap = ConcurrentHashMap<String, MetaDataItemNew>()

        val settings = ChannelReportConfig.appSettings
        val currentAppResModuleMap = settings.currentAppResModuleMap
        val currentAppHotChannelMap = settings.currentAppHotChannelMap

        val isResModuleExist = currentAppResModuleMap?.keys?.contains(accessKey) == true
        val isHotModuleExist = currentAppHotChannelMap?.keys?.contains(accessKey) == true
        // Keys configured in neither settings map get null rather than an empty map.
        if (!isResModuleExist && !isHotModuleExist) return null
        val prefs = getExpireInfoPrefs(accessKey) ?: return null
        val all = prefs.all

        all.forEach {
            // Every value in this preference file must be a String or the cast throws. Entries
            // whose JSON fails to parse are left out.
            val entryStr = it.value as String
            val entry = try {
                Result.success(GsonProvider.gson.fromJson(entryStr, MetaDataItemNew::class.java))
            } catch (t: Throwable) {
                Result.failure(t)
            }.getOrNull()

            if (entry != null) {
                channelMap[it.key] = entry
            }
        }
        return channelMap
    }

    fun onChannelAccess(
        destBizTag: String,
        channel: String,
        timestamp: Long,
        accessType: AccessType,
        isExist: Boolean,
        endTime: Long,
        isUpdate: Boolean,
    ) {
        // Resubmits a withheld package with code 209. The entry is taken out of updatePackageList,
        // so it is submitted once.
        updatePackageList.remove("$destBizTag-$channel")?.let {
            ThreadPoolHolder2.getExecutor().execute(UpdatePackageRunnable(it, 209))
        }
        var updateTime = getMetaDataItem(destBizTag, channel)
        if (updateTime == null) {
            // The channel has no expire record yet.
            ChannelStatistics.report(
                0,
                null,
                timestamp,
                destBizTag,
                channel,
                accessType,
                0,
                isExist,
                false,
                engineType = isUpdate
            )
        } else {
            // Update the enable status of the channel.
            ChannelStatistics.report(
                0,
                null,
                timestamp,
                destBizTag,
                channel,
                accessType,
                0,
                isExist,
                !updateTime.allowUpdate,
                engineType = isUpdate
            )
            // Every access re-enables the channel and stores endTime as the last read time. The
            // report above used the previous allowUpdate, so it states whether the channel had
            // been disabled.
            updateTime = updateTime.apply {
                this.allowUpdate = true
                this.lastReadTimeStamp = endTime
            }
            saveMetaDataItem(destBizTag, channel, updateTime)
        }

        // This second store is read and written apart from the expire-info preferences. A channel
        // without a parseable entry there is left unchanged.
        ChannelMetaStore.getPrefs(destBizTag)?.let { prefs ->
            prefs.getString(channel, null)?.let { ChannelMetaStore.parseItem(it) }?.apply {
                lastAccessType = accessType
                lastAccessTime = endTime
                // Only path and input-stream reads count as loads and set isLoaded and
                // lastLoadTime. Other access types change only the last-access fields.
                if (listOf(
                        AccessType.GET_PATH,
                        AccessType.GET_INPUT_STREAM
                    ).contains(accessType)
                ) {
                    if (!isLoaded) isLoaded = true
                    lastLoadTime = endTime
                }

                ChannelMetaStore.getPrefs(destBizTag)?.let {
                    ChannelMetaStore.saveItem(it, channel, this)
                }
            }
        }

        // Reported on every call, whether or not an expire record existed.
        AccessEventReporter.report(
            destBizTag,
            channel,
            AccessTimeCallback(endTime, 1)
        )
    }

    // Takes packages whose channel may not update out of the list and keeps them in updatePackageList.
    fun filterPackages(
        updatePackage: MutableList<UpdatePackage>,
        logTempMessage: Boolean,
        isSaasModelEnable: Boolean,
    ): List<UpdatePackage>? {
        // The input list is edited in place. Only the hot-channel branch returns the withheld
        // packages; the res-module branch withholds packages the same way but returns null.
        val result = mutableListOf<UpdatePackage>()
        val appSettings = ChannelReportConfig.appSettings
        return if (!appSettings.currentAppHotChannelMap.isNullOrEmpty()) {

            val channelMap = appSettings.currentAppHotChannelMap
            val iterator = updatePackage.listIterator()
            val currentTime = System.currentTimeMillis()
            while (iterator.hasNext()) {
                val pkg = iterator.next()
                val accessKey = pkg.accessKey
                val channel = pkg.channel
                val hotChannels = channelMap[accessKey]
                // Packages whose access key is not in the hot-channel map stay in the list
                // untouched.
                if (!appSettings.currentAppHotChannelMap.keys.contains(accessKey)) continue
                val metaItem = getMetaDataItem(accessKey, channel)
                if (metaItem == null) {
                    // The first time a channel is seen, an enabled record stamped with the current
                    // time is saved, so the package goes through.
                    saveMetaDataItem(accessKey, channel, MetaDataItemNew(currentTime, true))
                    readyChannelList += "$accessKey-$channel"
                } else {
                    if (metaItem.allowUpdate) {
                        // allow
                        readyChannelList += "$accessKey-$channel"
                    } else {
                        // not allow
                        if (hotChannels?.contains(channel) == true) {
                            // A disabled channel that is listed as hot for its key still stays in
                            // the update list.
                            continue
                        }
                        if (logTempMessage) {
                            ChannelStatistics.report(
                                4,
                                null,
                                5,
                                accessKey,
                                channel,
                                null,
                                0,
                                true,
                                true,
                            )
                        }
                        result.add(pkg)
                        // Removing through the iterator lets the list shrink while it is being
                        // walked without a ConcurrentModificationException.
                        iterator.remove()
                        updatePackageList["$accessKey-$channel"] = pkg
                    }
                }
            }
            result
        } else {
            val channelMap = appSettings.currentAppResModuleMap

            val iterator = updatePackage.listIterator()
            val currentTime = System.currentTimeMillis()
            while (iterator.hasNext()) {
                val pkg = iterator.next()
                val accessKey = pkg.accessKey
                if (channelMap == null) continue
                // A package stays in the list when the res-module map has no entry for its key or
                // the key has no stored records.
                var accessModuleMap = channelMap[accessKey] ?: continue
                var channelMetaMap = getChannelMetaMap(accessKey) ?: continue

                val key = pkg.channel
                // The package counts as matching when the key's configured value equals its
                // groupName, and always when the SaaS flag is set.
                if (accessModuleMap == pkg.groupName || isSaasModelEnable) {
                    if (channelMetaMap[key] == null) {
                        val item = MetaDataItemNew(currentTime, true)
                        // The new enabled record goes only into the working map, not into the
                        // preferences.
                        channelMetaMap[key] = item
                        readyChannelList += "$accessKey-$key"
                    } else {
                        val update = channelMetaMap[key]?.allowUpdate == true
                        if (update) {
                            readyChannelList += "$accessKey-$key"
                        } else {
                            if (logTempMessage) {
                                ChannelStatistics.report(
                                    4,
                                    null,
                                    5,
                                    accessKey,
                                    key,
                                    null,
                                    0,
                                    true,
                                    true,
                                )
                            }
                            updatePackageList["$accessKey-$key"] = pkg
                            iterator.remove()
                        }
                    }

                } else {
                    if (channelMetaMap[key] != null) {
                        // For a non-matching group, a package with a disabled record is withheld
                        // only when its groupName is in levelArray. Example: groupName lv_2 with
                        // allowUpdate false is removed and parked, while groupName lv_4 is not.
                        if (pkg.groupName in levelArray && channelMetaMap[key]?.allowUpdate == false) {
                            updatePackageList["$accessKey-$key"] = pkg

                            iterator.remove()
                        } else {
                            if (readyChannelList.contains(
                                    "$accessKey-$key"
                                )
                            ) continue
                            // Otherwise the record is dropped from the working map unless the
                            // channel was marked ready earlier. Packages with no record here stay
                            // in the list.
                            channelMetaMap.remove(key)
                        }
                    }
                }
            }
            null
        }
    }
}
