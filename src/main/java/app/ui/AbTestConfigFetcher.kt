/*
 * Processes one fetch of chunked A/B configuration responses. Each chunk's "data" object is either
 * applied directly (GET_ALL_UPDATE, or no "group_num") or split into numbered groups, whose key
 * lists and hashes are persisted around the update handed to ABSettingsCore. One instance keeps
 * state across the chunks of a fetch: received keys, a snapshot of cached key sets, accumulated
 * delete keys, raw responses and the group hash state. Deletions come from comparing previously
 * cached keys with the keys the server sent. For increment updates this is done per group, and for
 * full updates across every cached set.
 */
package app.ui

import android.os.SystemClock
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class AbTestConfigFetcher {
    companion object {
        // 缓存的原始key集合
        fun collectCachedKeySets(): List<Set<String>> {
            // Gathers up to three key sets, one from each repository, and skips any that are null.
            // Callers flatten the sets, so a key held in several sets can appear more than once in
            // a delete list.
            val start = System.currentTimeMillis()
            val sets = mutableListOf<Set<String>>()
            val v1 = LibraConfigRepo.instance.repo.syncEnabled()
            if (v1 != null) sets.add(v1)

            val v2 = ConfigStore.instance.cachedKeys()
            if (v2 != null) sets.add(v2)

            val v3 = ConfigRepo.instance.repo.syncEnabled()
            if (v3 != null) sets.add(v3)
            return sets
        }

        /**
         * Buckets each top-level entry by its integer "group" field. Entries without a numeric
         * "group" go into the Int.MAX_VALUE bucket, whose groupNumber is not set here. An entry
         * whose value is not an object, or whose "group" is not a primitive, throws, is reported
         * and is left out. Example: {"a":{"group":3},"b":{"group":3},"c":{}} gives {3:{a,b},
         * MAX_VALUE:{c}}.
         */
        private fun groupKeys(settings: JsonObject): Map<Int, ConfigGroup> {
            val groupKeyMap = mutableMapOf<Int, ConfigGroup>()
            settings.entrySet().forEach { entry ->
                try {
                    val key = entry.key
                    val element = entry.value
                    val jsonObject = element.asJsonObject
                    val groupNumberEle = jsonObject.get("group") as JsonPrimitive?
                    if (groupNumberEle != null && groupNumberEle.isNumber) {
                        val groupNumber = groupNumberEle.asInt

                        // A new group is put into the map inside apply, so later entries with the
                        // same number reuse it. The cast to MutableSet holds because keys was
                        // created as a mutable set here.
                        val configGroup =
                            groupKeyMap[groupNumber] ?: ConfigGroup().apply {
                                this.groupNumber = groupNumber
                                keys = mutableSetOf()
                                groupKeyMap[groupNumber] = this
                            }
                        (configGroup.keys as MutableSet<String>).add(key)
                    } else {
                        val configGroup =
                            groupKeyMap[Int.MAX_VALUE] ?: ConfigGroup().apply {
                                this.keys = mutableSetOf()
                                groupKeyMap[Int.MAX_VALUE] = this
                            }
                        (configGroup.keys as MutableSet<String>).add(key)
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report("$e  ,cdn config key: ${entry.key}")
                }
            }
            return groupKeyMap
        }
    }

    private val configStore = AbTestConfigStore()
    private val versionStore = AbFetchKeys()
    /**
     * Union of the keys from every chunk of a CHUNK_ALL_UPDATE, compared against cachedKeySets on
     * the final chunk.
     */
    private val receivedKeys = mutableSetOf<String>()
    /**
     * Every chunk's data object, in arrival order, passed whole to onResult.
     */
    private val responses = mutableListOf<JsonObject>()
    /**
     * Handed to oldDataFlag on every call and passed to onResult.
     */
    private val extraJson = JsonObject()
    /**
     * Sums, across chunks, the keys of groups that arrived with a hash plus all ungrouped keys;
     * validKeyCount counts the hash entries processed.
     */
    private var keyCount = 0
    private var validKeyCount = 0
    /**
     * Snapshot taken at the first chunk of a CHUNK_ALL_UPDATE, so the final comparison uses the
     * stored keys from before this fetch applied any chunk.
     */
    private var cachedKeySets: List<Set<String>>? = null
    /**
     * Loaded once, then grown and updated in place as chunks bring new hashes.
     */
    private var groupHashState: ConfigGroupHashInfo? = null
    private var fetchStatus: RequestResultCode = RequestResultCode.REQUEST_FAIL
    /**
     * Union of delete keys across grouped chunks, sent to onResult on the final chunk; local lists
     * named deleteKeys shadow it.
     */
    private val deleteKeys = mutableSetOf<String>()

    init {
        versionStore.versionCode = 2
    }

    /**
     * Reads the stored hash info only while the field is null. A failed read is reported and
     * returns null, which leaves the field null so a later call tries again.
     */
    private fun loadGroupHashState(userRequestType: Int): ConfigGroupHashInfo? {
        if (groupHashState == null) {
            groupHashState = try {
                configStore.getGroupHashInfo(userRequestType)
            } catch (e: Throwable) {
                ExceptionReporter.report("configurationFetch", Throwable("cause: $e--message: ", e))
                null
            }
        }
        return groupHashState
    }

    fun handleChunkResponse(
        oldDataFlag: BooleanFlag2,
        requestMonitor: RequestMonitor?,
        response: JsonObject?,
        chunkPos: ChunkPosition,
        updateType: UpdateType3,
        callback: RequestCallback4
    ) {
        // 1 for chunked updates and 0 otherwise; stored as "fetch_request_type" and used to load
        // the group hash info.
        val userRequestType =
            if (updateType == UpdateType3.CHUNK_ALL_UPDATE || updateType == UpdateType3.CHUNK_INCREMENT_UPDATE)
                1
            else 0
        var currentKeyCount = 0
        oldDataFlag.extraJson = extraJson

        try {
            val data = response?.getAsJsonObject("data")
            SettingsLog.i("ABTestChunk resp data key size: ${data?.keySet()?.size}")
            // onChunkData runs even when data is null, before the early return below.
            callback.onChunkData(data)
            val expireKeys: Array<String>? =
                if (response != null) {
                    try {
                        // Splits a comma-separated string into an array. A parse failure is
                        // recorded and treated as absent; the result is only used on the grouped
                        // path.
                        response.get("expired_vids")?.asString?.split(",")?.toTypedArray()
                    } catch (e: Exception) {
                        requestMonitor?.recordError(e.message.toString())
                        null
                    }
                } else {
                    null
                }

            if (data == null) {
                return
            }

            if (requestMonitor != null) {
                // parseTime holds a start timestamp in microseconds here and is later overwritten
                // with the elapsed difference.
                requestMonitor.parseTime = SystemClock.elapsedRealtimeNanos() / 1000
            }
            responses.add(data)
            val groupNum = response?.get("group_num")?.asInt
            // Ungrouped path: the whole object is applied as one delta and the method returns.
            if (updateType == UpdateType3.GET_ALL_UPDATE || groupNum == null) {
                try {
                    if (requestMonitor != null) {
                        currentKeyCount = data.keySet().size
                        requestMonitor.parseTime =
                            SystemClock.elapsedRealtimeNanos() / 1000 - requestMonitor.parseTime
                        if (requestMonitor.chunkIndex == 0) {
                            requestMonitor.firstChunkParseCost = requestMonitor.parseTime
                        }
                        requestMonitor.requestType = 0
                        requestMonitor.updateKeyCount = currentKeyCount
                        requestMonitor.localeKeyCount = currentKeyCount
                        AbTestConfigStore().keva().storeInt("fetch_ab_request_code", -6)
                        requestMonitor.storeTime = SystemClock.elapsedRealtimeNanos() / 1000
                    }
                    val serverKeys = data.keySet()
                    // A partial flag yields null, meaning no deletions. Otherwise every cached key
                    // absent from this chunk is deleted. Example: cached {a,b}, server {a} gives
                    // [b].
                    val deleteKeys: MutableList<String>? = run {
                        if (oldDataFlag.partial) {
                            null
                        } else {
                            collectCachedKeySets().flatMap { keySet ->
                                keySet.filter {
                                    it != null && !serverKeys.contains(it)
                                }
                            }.toMutableList()
                        }
                    }
                    val dataDelta = ConfigDelta(deleteKeys, data)
                    callback.onStart()
                    ABSettingsCore.getInstance()
                        .applyLibraConfigUpdate(oldDataFlag, dataDelta, chunkPos, updateType)
                    requestMonitor?.finishChunk(0)

                    // This path passes null as the delete keys to onResult on every chunk.
                    callback.onResult(extraJson, null, responses)
                } catch (e: Throwable) {
                    requestMonitor?.finishChunk(2)
                    requestMonitor?.recordError(e.toString())
                    fetchStatus = RequestResultCode.DATA_STORE_FAILED
                    throw e
                }
                return
            }

            // Grouped path: keys are bucketed, group hashes are merged and deletions depend on
            // updateType.
            val groupConfigMap = groupKeys(data)
            val groupHash =
                response?.getAsJsonObject("value_group_hash") ?: JsonObject()
            if (groupHashState == null) {
                groupHashState = loadGroupHashState(userRequestType) ?: ConfigGroupHashInfo(0)
            }
            for ((key: String, value: JsonElement) in groupHash.entrySet()) {
                val groupIndex = key.toIntOrNull() ?: continue
                val hash = value.asString ?: continue
                // Grows hashList to fit the index and copies the old hashes, leaving the new
                // middle slots as empty strings. Example: size 2 and index 4 gives a list of 5,
                // with positions 2 and 3 empty and groupNumber 5. An index inside the list leaves
                // groupNumber unchanged.
                if (groupHashState!!.hashList.size <= groupIndex) {
                    val newHashList = ArrayList<String>(groupIndex + 1).apply {
                        repeat(groupIndex + 1) {
                            add("")
                        }
                    }
                    groupHashState!!.groupNumber = groupIndex + 1
                    groupHashState!!.hashList.forEachIndexed { index, oldHash ->
                        newHashList[index] = oldHash
                    }
                    groupHashState!!.hashList = newHashList
                }
                groupHashState?.hashList?.set(groupIndex, hash)
                // Only groups that arrived with a hash add to the key counts.
                val groupKeys = groupConfigMap[groupIndex]
                if (groupKeys != null) {
                    keyCount += groupKeys.keys!!.size
                    currentKeyCount += groupKeys.keys!!.size
                }
                validKeyCount++
            }
            // Ungrouped keys raise keyCount but not this chunk's currentKeyCount.
            keyCount += groupConfigMap.get(Int.MAX_VALUE)?.keys?.size ?: 0
            val serverKeys = data.keySet()
            val deleteKeys: MutableList<String> = mutableListOf()
            // A partial flag skips all delete computation, so the delta carries an empty list.
            if (!oldDataFlag.partial) {
                if (updateType == UpdateType3.POST_INCREMENT_UPDATE ||
                    updateType == UpdateType3.CHUNK_INCREMENT_UPDATE
                ) {
                    // Compares each group with its stored key list. Groups with no stored list are
                    // skipped. Example: stored {a,b,c}, chunk {a,d} deletes b and c, and the
                    // group's keys end as {a,d}.
                    groupConfigMap.values.forEach { group ->
                        val cachedKeys = configStore.groupKeySet(group.groupNumber)?.toMutableSet()
                        if (cachedKeys == null) {
                            return@forEach
                        }
                        val groupDeleteKeys = cachedKeys.filterNot {
                            group.keys!!.contains(it)
                        }
                        deleteKeys.addAll(groupDeleteKeys)
                        cachedKeys.removeIf { groupDeleteKeys.contains(it) }
                        cachedKeys.addAll(group.keys ?: mutableSetOf())
                        group.keys = cachedKeys
                    }
                } else if (updateType == UpdateType3.POST_ALL_UPDATE ||
                    updateType == UpdateType3.GET_ALL_UPDATE
                ) {
                    // Same rule as the ungrouped path: every cached key missing from this response
                    // is deleted.
                    val cachedKeyList = collectCachedKeySets()
                    val keyNotInNewConfig: List<String> =
                        cachedKeyList.flatMap { keySet -> keySet.filter { it != null && it !in serverKeys } }
                    deleteKeys.addAll(keyNotInNewConfig)
                } else if (updateType == UpdateType3.CHUNK_ALL_UPDATE) {
                    // Intermediate chunks only add to receivedKeys and delete nothing. If no
                    // snapshot was taken because no first chunk reached this instance, the final
                    // chunk deletes nothing either.
                    if (chunkPos == ChunkPosition.FIRST || chunkPos == ChunkPosition.FIRST_FINISH) {
                        cachedKeySets = collectCachedKeySets()
                    }
                    receivedKeys.addAll(serverKeys)
                    if (chunkPos == ChunkPosition.FINISH || chunkPos == ChunkPosition.FIRST_FINISH) {
                        val cachedKeyList = cachedKeySets
                        if (cachedKeyList != null) {
                            cachedKeyList.flatMap { set ->
                                set.filter {
                                    it != null && !receivedKeys.contains(it)
                                }
                            }.run {
                                deleteKeys.addAll(this)
                            }
                        }
                    }
                }
                // Accumulates this chunk's deletions for the final onResult.
                this.deleteKeys.addAll(deleteKeys)
            }
            if (requestMonitor != null) {
                requestMonitor.chunkKeyNum = currentKeyCount
                requestMonitor.chunkGroupNum = 0
                requestMonitor.parseTime =
                    SystemClock.elapsedRealtimeNanos() / 1000 - requestMonitor.parseTime
                if (requestMonitor.chunkIndex == 0) {
                    requestMonitor.firstChunkParseCost = requestMonitor.parseTime
                }
                AbTestConfigStore().keva().storeInt("fetch_ab_request_code", -6)
                requestMonitor.storeTime = SystemClock.elapsedRealtimeNanos() / 1000
            }
            // expiredVids is set on the flag only on this grouped path.
            oldDataFlag.expiredVids = expireKeys
            val dataDelta = ConfigDelta(deleteKeys, data)
            try {
                // onStored makes onChunkResult run after the group key lists are written but
                // before the delta is applied.
                storeConfigGroups(
                    oldDataFlag,
                    dataDelta,
                    groupConfigMap.values,
                    chunkPos,
                    updateType,
                    userRequestType,
                    onStored = {
                        callback.onChunkResult(data)
                    }
                )
                requestMonitor?.finishChunk(0)
                // Final chunk only. Increment updates refresh the group timestamps asynchronously
                // on the core executor, and onResult then receives the accumulated delete keys.
                if (chunkPos == ChunkPosition.FIRST_FINISH || chunkPos == ChunkPosition.FINISH) {
                    if (updateType == UpdateType3.POST_INCREMENT_UPDATE ||
                        updateType == UpdateType3.CHUNK_INCREMENT_UPDATE
                    ) {
                        ABSettingsCore.getInstance().executor.execute {
                            SettingsLog.i("store configVersion ${BuildConfig.VERSION_CODE} chunkPos $chunkPos updateType $updateType")
                            if (response == null) {
                                return@execute
                            }
                            catches {
                                configStore.clearGroupTimeStamps(groupNum)
                                configStore.saveGroupTimeStamps(groupNum, response)
                            }
                        }
                    }
                    callback.onResult(extraJson, this.deleteKeys, responses)
                }
            } catch (e: Throwable) {
                requestMonitor?.finishChunk(2)
                requestMonitor?.recordError(e.toString())
                fetchStatus = RequestResultCode.DATA_STORE_FAILED
                throw e
            }
        } catch (e: Throwable) {
            fetchStatus = RequestResultCode.OTHER_FAILED
            requestMonitor?.recordError(e.toString())
            throw e
        }
    }

    /**
     * For chunked updates the reset steps run only on the first chunk; other update types run them
     * on every call. group_hash stays erased until the final chunk writes it back after the update
     * has been applied, so a fetch that throws midway leaves no stored hash. Group key lists are
     * written before the apply.
     */
    private fun storeConfigGroups(
        dataFlag: BooleanFlag2,
        configDelta: ConfigDelta,
        configGroups: Collection<ConfigGroup>,
        chunkPos: ChunkPosition,
        updateType: UpdateType3,
        userRequestType: Int,
        onStored: () -> Unit
    ) {
        val deleteKeys: List<String>? = configDelta.deleteKeys
        SettingsLog.i("store configGroupKeys, size: " + configGroups.size + ", need deleteKey: ${deleteKeys?.size}")
        if (updateType == UpdateType3.CHUNK_ALL_UPDATE ||
            updateType == UpdateType3.CHUNK_INCREMENT_UPDATE
        ) {
            if (chunkPos == ChunkPosition.FIRST || chunkPos == ChunkPosition.FIRST_FINISH) {
                versionStore.versionCode = 2
                configStore.keva().storeInt("fetch_request_type", userRequestType)
                configStore.keva().erase("group_hash")
            }
        } else {
            versionStore.versionCode = 2
            configStore.keva().storeInt("fetch_request_type", userRequestType)
            configStore.keva().erase("group_hash")
        }
        configGroups.forEach {
            val keys = it.keys
            if (keys != null) {
                try {
                    // Stored as "group_key_<n>" holding comma-joined keys, which groupKeySet reads
                    // back. A failure for one group is reported and the other groups are still
                    // written.
                    configStore.keva().storeString("group_key_${it.groupNumber}", keys.joinToString(","))
                } catch (e: Throwable) {
                    ExceptionReporter.report("configurationFetch", Throwable("cause: $e--message: ", e))
                }
            }
        }
        onStored()
        ABSettingsCore.getInstance().applyLibraConfigUpdate(
            dataFlag, configDelta, chunkPos, updateType
        )
        // 数据应用且存储完后，存储GroupHash状态
        if (chunkPos == ChunkPosition.FIRST_FINISH || chunkPos == ChunkPosition.FINISH) {
            groupHashState?.run {
                try {
                    val hashes = hashList
                    if (hashes == null) {
                        configStore.keva().erase("group_hash")
                    } else {
                        // Format is the group count followed by each hash. Example: groupNumber 3
                        // with hashes x, y, z is stored as "3,x,y,z".
                        configStore.keva().storeString("group_hash", "$groupNumber," + hashes.joinToString(","))
                    }
                } catch (e: Throwable) {
                    ExceptionReporter.report("configurationFetch", Throwable("cause: $e--message: ", e))
                }
            }
        }
    }
}
