/*
 * Builds the data behind an effect profile list. Sticker pages come from a Retrofit API, or from a
 * JSON cache file when offline with drafts and cache enabled. Local drafts are read from the
 * effect creator draft service. fetchDraftCard reduces the drafts on IO to a count and the first
 * draft's cover URI, and withDraftCards drops moderation-status-4 stickers that have a local
 * draft. Network checks treat any exception as offline.
 */
package app.ui

import android.net.Uri
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.business.effect.StickerItemList
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private const val LOG_TAG = "EffectProfileListRepository"
private const val CACHE_LOG_TAG = "EffectProfileCacheManager"
private const val FETCH_DRAFT_CARD_TRACE = "EffectProfileListRepository@4ea9.fetchDraftCard\$result\$1"

/**
 * EffectProfileListRepository
 *
 * Loads the sticker list of the effect profile and the local draft card.
 */
class EffectProfileListRepository(
    host: EffectProfileListHostImpl,
) {
    private val contextProvider: EffectProfileListHost = host

    /**
     * The API client is built once per repository instance, against ApiBaseUrlProvider.baseUrl.
     */
    private val stickerListApi = ServiceManager.get()
        .getService(IRetrofitService::class.java)
        .createNewRetrofit(
            ApiBaseUrlProvider.baseUrl
        )
        .create(StickerListApi::class.java)

    /**
     * Returns an empty list when there is no context or no draft service. Otherwise drafts are
     * sorted newest first by updateTime, so index 0 is the latest.
     */
    fun fetchDraftListSync(): List<CKEDraftInfo> {
        val context = contextProvider.context() ?: return emptyList()
        val draftService = pluggableSpi(IEffectCreatorService::class.java)?.draftService()
            ?: return emptyList()
        val draftList = draftService.getDraftList(context).sortedByDescending { it.updateTime }
        ALog.d(
            LOG_TAG,
            "fetchDraftListSync(), return $draftList"
        )
        return draftList
    }

    /**
     * Moves the blocking draft read onto the IO dispatcher.
     */
    suspend fun fetchDraftList(): List<CKEDraftInfo> {
        return withContext(Dispatchers.IO) {
            fetchDraftListSync()
        }
    }

    suspend fun fetchDraftCard(): EffectProfileDraftCardData {
        // With drafts or the feature gate off, a zero-count card comes back, which refreshCommon
        // treats as no draft card.
        if (!contextProvider.isDraftEnabled() || !EffectFeatureGate.isEnabled()) {
            return EffectProfileDraftCardData(0)
        }
        val result = withContext(Dispatchers.IO) {
            TrackedTask.begin(FETCH_DRAFT_CARD_TRACE)
            var drafts = fetchDraftList()
            contextProvider.context()
            val isNetworkAvailable = try {
                NetworkMonitor.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
            // drafts are only post-processed unless we are offline with the cache enabled
            if (isNetworkAvailable || !EffectProfileCache.isEffectProfileCacheEnabled()) {
                val processor = pluggableSpi(IEffectCreatorService::class.java)
                    ?.draftService()
                    ?.draftListProcessor()
                if (processor != null) {
                    // A null result from the processor keeps the unprocessed list.
                    drafts = processor.process(drafts) ?: drafts
                }
            }
            // The count and cover are taken after processing, so both reflect the processor's
            // output rather than the raw draft list.
            val coverPath = drafts.firstOrNull()?.let { CKEDraftInfoUtils.getCoverPath(it, true) } ?: ""
            val cardData = EffectProfileDraftCardData(drafts.size, Uri.fromFile(File(coverPath)).toString())
            TrackedTask.end(FETCH_DRAFT_CARD_TRACE)
            cardData
        }
        ALog.d(
            LOG_TAG,
            "fetchDraftCard(), return $result"
        )
        return result
    }

    /**
     * Fetch Sticker List
     *
     * This func won't throw anything, it use [Result] to encapsulate exceptions.
     * If there is no network and the cache is enabled, the cached sticker list is returned instead.
     */
    suspend fun fetchStickerItemList(): Result<StickerItemList> {
        // Read once, so the cache decision and the network request use the same flag.
        val isDraftEnabled = contextProvider.isDraftEnabled()
        contextProvider.context()
        val isNetworkAvailable = try {
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }

        // no network, check cache
        if (!isNetworkAvailable && isDraftEnabled && EffectProfileCache.isEffectProfileCacheEnabled()) {
            Logger.log(Logger.LogLevel.INFO, LOG_TAG, "fetchStickerItemList(), no network, try load cache")

            val cacheKey = contextProvider.cachePath()
            var cachedData: StickerItemList? = null
            try {
                // A null cache file or a missing file leaves cachedData null, which ends in the
                // failure result below.
                val cacheFile = EffectProfileCacheManager.getCacheFile(cacheKey)
                if (cacheFile != null) {
                    if (!cacheFile.exists()) {
                        LogUtils.i(CACHE_LOG_TAG, "loadCache: file not exist")
                    } else {
                        // Reading while holding the EffectProfileCacheManager monitor serializes
                        // this read with other code synchronizing on that object.
                        val json = synchronized(EffectProfileCacheManager) {
                            cacheFile.readText(Charsets.UTF_8)
                        }
                        // An empty file counts as a miss. Parse and I/O errors are logged and also
                        // treated as a miss rather than propagated.
                        if (json.isNotEmpty()) {
                            val cachedList: StickerItemList? =
                                GsonProvider.get().gson.fromJson(json, StickerItemList::class.java)
                            LogUtils.i(CACHE_LOG_TAG, "loadCache success, size: ${cachedList?.stickers?.size}")
                            cachedData = cachedList
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                LogUtils.e(CACHE_LOG_TAG, "loadCache JsonSyntaxException: ${e.message}")
            } catch (e: JsonIOException) {
                LogUtils.e(CACHE_LOG_TAG, "loadCache JsonIOException: ${e.message}")
            } catch (e: Exception) {
                LogUtils.e(CACHE_LOG_TAG, "loadCache error: ${e.message}")
            }
            if (cachedData != null) {
                Logger.log(Logger.LogLevel.INFO, LOG_TAG, "fetchStickerItemList(), cache hit")
                return Result.success(cachedData)
            }
            Logger.log(Logger.LogLevel.INFO, LOG_TAG, "fetchStickerItemList(), cache miss")
            return Result.failure(Exception("No network and no cache available"))
        }

        // try get data
        val result = withContext(Dispatchers.IO) {
            // Passes this repository and the draft flag to the shared request helper; its Result
            // is returned unchanged after logging.
            fetchStickerItemListSuspend(this@EffectProfileListRepository, isDraftEnabled)
        }

        ALog.d(
            LOG_TAG,
            "fetchStickerItemList(), return ${result.toString()}"
        )
        return result
    }

    fun withDraftCards(itemList: StickerItemList): StickerItemList {
        // Nothing changes unless the gate is on and some sticker has moderationStatus 4. Only then
        // is the draft list read synchronously, blocking the caller.
        if (EffectFeatureGate.isEnabled() && itemList.stickers.any { it.moderationStatus == 4 }) {
            val localDraftList = fetchDraftListSync()
            val newList = ArrayList(itemList.stickers)
            // For example, stickers A(4), B(4) and C(1), with a local draft for B, leave A and C.
            // The removal works on a new list, and a copy of itemList is returned.
            newList.removeAll { sticker ->
                sticker.moderationStatus == 4 && localDraftList.any { it.effectId == sticker.id }
            }
            return itemList.copy(
                stickers = newList
            )
        }
        return itemList
    }
}
