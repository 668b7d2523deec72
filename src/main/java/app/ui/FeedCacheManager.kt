/*
 * Keeps a cold-start feed cache in a local database. Feed items are written as records through a
 * lazily built DAO. They are later read back and rebuilt into Aweme objects, first from the stored
 * struct through a pluggable loader and then from stored JSON. Every database access is gated by a
 * flag that is read once and wrapped in runSafely, so failures are swallowed and callers get an
 * empty or default result. When cache logging is on, a snapshot of stored records is taken before
 * each insert and diffed afterwards to log added and removed ids, and successful loads fill
 * in-memory maps keyed by aweme id.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizFieldDeserializer
import com.ss.android.ugc.aweme.feed.model.BitRate
import com.ss.android.ugc.aweme.feed.model.awemeCacheType
import com.ss.android.ugc.aweme.feed.model.fcpProtocol
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.util.IFeedCacheLoaderService
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref.IntRef
import org.json.JSONObject

object FeedCacheManager {

    private const val TAG = "FeedCacheManager"

    /**
     * Snapshot of stored records used only for logging diffs; it is filled only while CacheLogger
     * is enabled.
     */
    private val cachedAwemeStruct = ArrayList<AwemeInfo2>()
    /**
     * Read once on first use, so later changes to the experiment value are not seen for the rest
     * of the process.
     */
    private val dbEnabledLazy = lazy { ColdCacheDbExpValue.enabled }

    fun isDbEnabled() = dbEnabledLazy.value

    fun getDao(): FeedPbRecordDao = dao.value
    /**
     * Synchronized lazy, so the database instance is built once, on the first getDao call, even
     * when several threads reach it first together.
     */
    private val dao = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppDatabaseLite.getInstance(ColdBootMonitor.getApplication()).feedPbRecordDao()
    }
    val idSet = HashSet<String>()
    /**
     * Filled only by loadAwemesFromEntities, and only for entities that converted to an Aweme; a
     * later load for the same id replaces the entry.
     */
    private val entityMap = mutableMapOf<String, AwemeInfo2>()
    /**
     * Holds the selected bitrate for each loaded id that has a non-empty one; entries are added or
     * replaced but never removed here.
     */
    private val bitrateMap = mutableMapOf<String, SelectedBitrate>()

    /**
     * Sets the completed flag on every record stored under fileName and writes them back in one
     * update; does nothing when the database is off or the name is blank.
     */
    fun updateCacheStatus(fileName: String, completed: Boolean) {
        if (!isDbEnabled()) return
        if (fileName.isBlank()) return
        runSafely({
            val feedRecord = getDao().getRecordsByFileKey(fileName)
            for (record in feedRecord) {
                if (record.fileKey == fileName) {
                    record.isGroupInComplete = completed
                }
            }
            getDao().updateRecords(feedRecord)
        })
    }

    /**
     * Replaces the snapshot with the current table and logs the id differences. For example, old
     * {A,B} and new {B,C} log add C and remove A, while an unchanged set logs nothing. It reads
     * the whole table, so it only runs with logging on.
     */
    fun logDbChange(tag: String, list: List<String>) {
        if (!CacheLogger.isEnabled()) return
        val allEntities = listAllEntities()
        val oldSet = cachedAwemeStruct.map { it.awemeId }.toSet()
        val newSet = allEntities.map { it.awemeId }.toSet()
        cachedAwemeStruct.clear()
        cachedAwemeStruct.addAll(allEntities)
        val add = newSet - oldSet
        val remove = oldSet - newSet
        if (add.isEmpty() && remove.isEmpty()) return
        CacheLogger.log(
            "logDBChange $tag:${
                list.joinToString(
                    ","
                )
            } ; add:${add.joinToString(",")}  ; remove:${remove.joinToString(",")} "
        )
    }

    /**
     * Builds one record per item in the first size entries of feedList, inserts them, and returns
     * the DAO's insert result. The list [-1] is returned when the database is off, when the
     * truncated list is empty, or when any step throws; a negative size makes take throw, and
     * runSafely swallows it.
     */
    fun insertAwemeListToDBWithoutJSON(
        scene: String?,
        awemeList: List<Aweme>? = null,
        feedList: List<AwemeStructV2>,
        size: Int,
        fcpBlockMap: Map<String, DBExtraEntity>? = null,
        sourceType: CacheSource4
    ): List<Long> {
        if (CacheLogger.isEnabled()) {
            CacheLogger.log(
                "cachePbFeedResult with DB without json，sourceType:$sourceType awemeList ${
                    feedList.joinToString(
                        ","
                    ) { it.aweme_id.orEmpty() }
                }"
            )
        }
        var idArray: List<Long> = mutableListOf(-1L)
        if (!isDbEnabled()) return idArray
        val time = System.currentTimeMillis()

        runSafely({
            val records = feedList.take(size).mapIndexed { index, it ->
                val bitrate = if (PlayerColdCachePoolSettings.enableFCPSeeNext.value && awemeList != null) {
                    // The matching Aweme's fcpProtocol is stored only when FCP see-next is on and
                    // awemeList is given; otherwise null is stored.
                    awemeList.find { aweme -> aweme.aid == it.aweme_id }?.fcpProtocol
                } else null
                // The extra JSON records the item's position in the truncated list plus the
                // matching Aweme's video meta and duration; for example, the third item gets
                // feed_index 2.
                val extra = JSONObject().apply {
                    put("feed_index", index)  // 插入aweme列表位置信息
                    awemeList?.find { c -> c.aid == it.aweme_id }
                        ?.let { originAweme ->
                            originAweme.video?.let { video ->
                                put("meta", video.meta)
                                put("duration", video.duration)
                            }
                        }
                }

                // Items absent from fcpBlockMap get an empty file key and a score of 0.
                val fcpInfo = fcpBlockMap?.get(it.aweme_id)
                Log.d(TAG, "aid:${it.aweme_id} sourceType: ${sourceType.type} fileKey: ${fcpInfo?.fileKey}")
                AwemeInfo2(
                    it.aweme_id,
                    sourceType.type,
                    it,
                    null,
                    bitrate,
                    time,
                    scene.orEmpty(),
                    fcpInfo?.fileKey.orEmpty(),
                    fcpInfo?.score ?: 0f,
                    extra.toJsonString()
                )
            }
            if (records.isNotEmpty()) {
                if (VideoGroupSettings.enabled.value) {
                    (VideoGroupCategory.pendingGroupIds as CopyOnWriteArrayList<String>)
                        .addAll(feedList.take(size).mapNotNull { it.aweme_id })
                }
                // The snapshot must be taken before insertRecords, so that the following
                // logDbChange diff shows the new ids as added.
                initEntityCache()
                idArray = ArrayList(getDao().insertRecords(records))
                if (CacheLogger.isEnabled()) {
                    logDbChange(
                        "insertAwemeListToDBWithoutJSON",
                        feedList.take(size).mapNotNull { it.aweme_id }
                    )
                }
            }
        })
        return idArray
    }

    /**
     * Returns only entities cached by an earlier successful loadAwemesFromEntities call; null or
     * empty ids give null.
     */
    fun getEntityByAid(aid: String?): AwemeInfo2? {
        return if (aid.isNullOrEmpty() || !entityMap.containsKey(aid)) {
            null
        } else {
            entityMap[aid]
        }
    }

    /**
     * Returns an empty list when the database is off or the query throws.
     */
    fun listAllEntities(): List<AwemeInfo2> {
        var list = emptyList<AwemeInfo2>()
        if (!isDbEnabled()) return list
        runSafely {
            list = getDao().listAllAwemePb()
        }
        return list
    }

    /**
     * Fills the snapshot once; a non-empty snapshot is kept, so later inserts are diffed against
     * the last logged state.
     */
    fun initEntityCache() {
        if (!CacheLogger.isEnabled()) return
        if (cachedAwemeStruct.isEmpty()) {
            cachedAwemeStruct.addAll(listAllEntities())
            CacheLogger.log("logDBChange init ${cachedAwemeStruct.size}")
        }
    }

    /**
     * Returns one slot per input entity in the same order, with null for a null entity or for one
     * that could not be converted. If an exception stops the loop, the list built so far is
     * returned. Conversion first tries the stored struct through the loader service and falls back
     * to the stored JSON.
     */
    fun loadAwemesFromEntities(entities: List<AwemeInfo2?>): List<Aweme?> {
        val awemeList = ArrayList<Aweme?>()
        runSafely {
            for (entity in entities) {
                var resultAweme: Aweme? = null
                if (entity == null) {
                    awemeList.add(null)
                    continue
                }
                entity.pbStruct?.let { awemeStruct ->
                    val loader = pluggableSpi(IFeedCacheLoaderService::class.java)
                    resultAweme = loader?.let { loader.adaptAwemeStructV2ToAweme(entity.pbStruct) }
                    if (resultAweme != null) {
                        // Cache type 1 marks an Aweme rebuilt from this cache; the JSON path sets
                        // the same value.
                        resultAweme?.awemeCacheType = 1
                    }
                    Log.d(TAG, "awemeStruct convert ${resultAweme != null}")

                    val fcpProtocol = entity.selectedBitrate

                    // keep only the bitrate that was selected when the entity was cached
                    if (ConfigFlagP.isEnabled() && resultAweme != null) {
                        val originCount = resultAweme?.video?.bitRate?.size ?: 0
                        // Only the first bitrate whose urlKey equals the stored one is kept, and
                        // when none matches the original bitrate list is left as is. For example,
                        // keys [a,b,c] with stored b become [b].
                        if (!fcpProtocol.isNullOrEmpty()) {
                            val newBitrates = mutableListOf<BitRate>()
                            resultAweme?.video?.bitRate?.find { bitRate ->
                                TextUtils.equals(bitRate.urlKey, fcpProtocol)
                            }?.let {
                                newBitrates.add(it)
                            }.run {
                                if (newBitrates.isNotEmpty()) {
                                    resultAweme?.video?.bitRate = newBitrates
                                }
                            }
                        }
                        Log.d(
                            TAG,
                            "filterOnlySelectedBitrate, aweme: ${resultAweme?.aid}, selectedBitrate: $fcpProtocol" +
                                    "before filter $originCount, after filter, bitRate size: ${resultAweme?.video?.bitRate?.size ?: 0}"
                        )
                    }
                }

                // The JSON is parsed only when the struct path produced nothing.
                entity.json.let { defaultJSON ->
                    if (resultAweme == null && !TextUtils.isEmpty(defaultJSON)) {
                        resultAweme = convertString2Aweme(defaultJSON)
                        if (resultAweme != null)
                            resultAweme?.awemeCacheType = 1
                        Log.d(TAG, "JSON convert ${resultAweme != null}")
                    }

                }
                // The maps are updated only for converted entities, so getEntityByAid never
                // returns an entity that failed to load.
                if (resultAweme != null) {
                    if (PlayerColdCachePoolSettings.enableFCPSeeNext.value && !TextUtils.isEmpty(
                            entity.fcpProtocol
                        )
                    ) {
                        resultAweme?.fcpProtocol = entity.fcpProtocol
                    }

                    if (!TextUtils.isEmpty(entity.awemeId) && !TextUtils.isEmpty(entity.selectedBitrate)) {
                        bitrateMap[entity.awemeId] = SelectedBitrate(entity.selectedBitrate)
                        Log.d(
                            TAG,
                            "getAwemeListFromEntity ${entity.awemeId} : ${entity.selectedBitrate}, bitRate size :${resultAweme?.video?.bitRate?.size ?: 0}"
                        )
                    }
                    entityMap[entity.awemeId] = entity
                }
                if (CacheLogger.isEnabled() && resultAweme == null) {
                    Log.d(
                        TAG,
                        "resultAweme is null ${entity.awemeId} pb null ${entity.pbStruct == null}" +
                                "string null ${entity.json == null}"
                    )
                }
                awemeList.add(resultAweme)
            }
        }
        return awemeList
    }

    /**
     * Writes each position's first two values as an index record. The first pass advances the
     * marker while each position directly follows it. Since forEachIndexed visits 0, 1, 2 in
     * order, the marker ends at the last index, or stays -1 for an empty list, so the second pass
     * updates every entry. Each IntArray needs at least two elements.
     */
    fun updateIndexes(indexes: MutableList<IntArray>) {
        val lastConsecutiveIndex = IntRef().apply { element = -1 }
        if (!isDbEnabled()) return
        runSafely {
            indexes.forEachIndexed { index, indexArray ->
                if (index - 1 == lastConsecutiveIndex.element) {
                    lastConsecutiveIndex.element = index
                }
            }
            indexes.forEachIndexed { index, indexArray ->
                if (index <= lastConsecutiveIndex.element) {
                    getDao().updateRecordIndex(
                        FeedPbRecordDao.AwemeIndexEntity(
                            index,
                            indexArray[0],
                            indexArray[1]
                        )
                    )
                }
            }
        }
    }

    /**
     * Nulls are dropped, so the result can be shorter than rowIds. A null rowIds, a disabled
     * database or a thrown exception gives an empty list.
     */
    fun queryAwemeList(rowIds: MutableList<String?>?): List<Aweme?> {
        val awemeList = mutableListOf<Aweme>()
        if (!isDbEnabled()) return awemeList
        runSafely({
            rowIds?.let {
                val entities = getDao().queryByRowIds(rowIds)
                awemeList.addAll(loadAwemesFromEntities(entities).filterNotNull())
            }
        })
        return awemeList
    }

    /**
     * Keyed by awemeId; if two rows share an id, the later one wins. Empty input, a disabled
     * database or a failure gives an empty map.
     */
    fun queryEntityMapByIds(rowIds: MutableList<String?>): Map<String, AwemeInfo2> {
        var awemes = emptyMap<String, AwemeInfo2>()
        if (rowIds.isEmpty()) return awemes
        if (!isDbEnabled()) return awemes
        runSafely {
            rowIds.let {
                val entities = getDao().queryByRowIds(it)
                awemes = entities.associateBy { aid ->
                    aid.awemeId
                }.toMutableMap()
            }
        }
        return awemes
    }

    /**
     * loads all cache entities from database
     */
    fun loadAllEntities(): List<AwemeInfo2> {
        val allList = mutableListOf<AwemeInfo2>()
        if (!isDbEnabled()) return allList
        runSafely {
            allList.addAll(getDao().listAllAwemePb())
        }
        return allList
    }

    /**
     * Parses with a Gson built from the shared instance plus AwemeBizFieldDeserializer for Aweme,
     * creating a fresh builder on each call. Null, empty or unparsable input and a disabled
     * database all give null.
     */
    fun convertString2Aweme(defaultJSON: String?): Aweme? {
        if (!isDbEnabled()) return null
        if (defaultJSON.isNullOrEmpty()) return null
        val start = SystemClock.uptimeMillis()
        var txtAweme: Aweme? = null
        try {
            txtAweme = GsonProviderHolder.getGson().gson.newBuilder()
                .registerTypeAdapter(
                    Aweme::class.java,
                    AwemeBizFieldDeserializer()
                )
                .create().fromJson(defaultJSON, Aweme::class.java)
        } catch (e: Throwable) {
            // a JSON that cannot be parsed yields null
        }

        Log.d(TAG, "convertString2Aweme aid:${txtAweme?.aid}, time:${SystemClock.uptimeMillis() - start}")
        return txtAweme
    }

    /**
     * cache [awemeStructList] along with [fcpBlockMap]
     */
    fun cachePbFeedResult(
        awemeStructList: MutableList<AwemeStructV2>,
        sceneTag: String?,
        limit: Int,
        fcpBlockMap: MutableMap<String, DBExtraEntity>? = null,
        sourceType: CacheSource4
    ) {
        if (CacheLogger.isEnabled()) {
            CacheLogger.log(
                "cachePbFeedResult with DB，awemeList ${
                    awemeStructList.joinToString(",") {
                        it.aweme_id.orEmpty()
                    }
                }"
            )
        }
        var idArray: List<Long> = mutableListOf(-1L)
        if (!isDbEnabled()) return
        val currentTime = System.currentTimeMillis()
        // Builds records the same way as insertAwemeListToDBWithoutJSON, but with empty strings in
        // place of the bitrate and the extra JSON; the insert result is not returned to the
        // caller.
        runSafely({
            awemeStructList.take(limit).map {
                val fcpInfo = fcpBlockMap?.get(it.aweme_id)
                Log.d(TAG, "aid:${it.aweme_id} sourceType: ${sourceType.type} fileKey: ${fcpInfo?.fileKey}")
                AwemeInfo2(
                    it.aweme_id,
                    sourceType.type,
                    it,
                    null,
                    "",
                    currentTime,
                    sceneTag.orEmpty(),
                    fcpInfo?.fileKey.orEmpty(),
                    fcpInfo?.score ?: 0f,
                    ""
                )
            }.let {
                if (VideoGroupSettings.enabled.value) {
                    (VideoGroupCategory.pendingGroupIds as CopyOnWriteArrayList<String>)
                        .addAll(awemeStructList.take(limit).mapNotNull { it.aweme_id })
                }
                // As in the other insert path, the snapshot is taken before inserting so the diff
                // logs the new ids.
                initEntityCache()
                idArray = ArrayList(getDao().insertRecords(it))
                if (CacheLogger.isEnabled()) {
                    logDbChange(
                        "cachePbFeedResult",
                        awemeStructList.take(limit).mapNotNull { it.aweme_id }
                    )
                }
            }
        })
    }

    /**
     * Swallows any Throwable, including errors, and logs it only when cache logging is on. Callers
     * therefore fall back to whatever default they set before the call.
     */
    fun runSafely(function: () -> Unit) {
        try {
            function()
        } catch (e: Throwable) {
            if (CacheLogger.isEnabled()) {
                CacheLogger.log("runCatching e${format(e)}")
            }
        }
    }

    /**
     * Reorders target to follow the receiver's order by matching aid to aweme_id. Null awemes and
     * awemes without a match are skipped, and if target repeats an id the last occurrence is used.
     * For example, receiver [A, null, C] and target [C, B, A] give [A, C], and the size mismatch
     * is logged.
     */
    fun List<Aweme?>.correspondingAwemes(target: List<AwemeStructV2>): List<AwemeStructV2> {

        val originOrder = this
        val newOrder = mutableListOf<AwemeStructV2>()
        if (originOrder.isNotEmpty() && target.isNotEmpty()) {
            val map = target.associateBy { it.aweme_id }
            for (aweme in originOrder) {
                if (aweme != null) {
                    val matchPair = map.get(aweme.aid)
                    matchPair?.let { newOrder.add(it) }
                }
            }
        }
        if (target.size != newOrder.size) {
            Log.d(
                TAG,
                "getCorrespondAwemeStructV2List ${target.joinToString(",") { it.aweme_id.orEmpty() }} -> ${
                    newOrder.joinToString(",") { it.aweme_id.orEmpty() }
                }"
            )
        }
        return newOrder
    }
}
