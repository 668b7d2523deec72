/*
 * Reads and maintains a per-user on-disk cache of profile feed items, and adjusts item lists in
 * place. cacheFileFor picks a directory under the app cache by the current sort type and names the
 * file from a prefixed user id. loadAwemes reads that file under ProfileAwemeCache.lock and parses
 * it as a FeedItemList. getAwemeCache uses the shared fragmentReadMap and accountChanging flag to
 * decide whether to start a load. A load clears the cache store and subscribes an
 * AwemeCacheSubscriber. removeAdOverlayAwemes and addPublishingAwemes filter and extend lists the
 * caller owns.
 */
package app.ui

import X._0sld
import X._0spi
import Y.ApiResponseCallback
import android.text.TextUtils
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.l
import com.google.gson.s
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.model.getScheduleId
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import java.io.File
import java.io.IOException

object ProfileAwemeCacheManager {

    @JvmStatic
    fun cacheFileFor(userId: String): LocalFile? {
        val baseDir: File? = ViewUtils.cacheDirOf(AppContextHolder20.context())
        if (baseDir == null || !baseDir.exists()) {
            return null
        }
        val separator: String = File.separator
        val publishDir: File = LocalFile(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
            .append(baseDir.path)
            .append(separator)
            .append("aweme_publish")))
        val popularDir: File = LocalFile(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
            .append(baseDir.path)
            .append(separator)
            .append("aweme_popular")))
        // Sort type 0 selects aweme_publish; any other value selects aweme_popular, so each sort
        // order keeps its own file per user.
        val dir: File = if (EnterFromProvider.sortType() == 0) publishDir else popularDir
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return null
            }
        } catch (se: SecurityException) {
            ViewUtils.logError(se)
        }
        val prefixedId: String = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
            .append(ProfileFeedFetcher.prefix)
            .append(userId))
        val fileName: String = FileNameHasher.hash(prefixedId)
        return LocalFile(dir.path + File.separator + fileName)
    }

    @JvmStatic
    fun loadAwemes(userId: String): FeedItemList? {
        val cacheFile: File? = cacheFileFor(userId)
        if (cacheFile == null || !cacheFile.exists()) {
            return null
        }
        var content: String = ""
        // Holding the shared lock keeps this read from interleaving with other code synchronized
        // on it. An IOException leaves content empty, so the method returns null.
        synchronized(ProfileAwemeCache.lock) {
            try {
                content = DirectoryManager.readText(cacheFile, "UTF-8")
            } catch (ioe: IOException) {
                ViewUtils.logError(ioe)
            }
        }
        if (TextUtils.isEmpty(content)) {
            return null
        }
        // Caught parse failures are logged, or reported for UnsupportedOperationException, and
        // each ends in a null result.
        try {
            return GsonProtectorUtils.fromJson(GsonProviderHolder.instance().gson, content, FeedItemList::class.java)
        } catch (pe: s) {
            ViewUtils.logError(pe)
        } catch (se: l) {
            ViewUtils.logError(se)
        } catch (uoe: UnsupportedOperationException) {
            ErrorReporter.report(uoe)
        }
        return null
    }

    @JvmStatic
    fun removeAdOverlayAwemes(awemes: MutableList<Aweme?>) {
        // Removing through the iterator allows dropping elements during the walk. Null entries are
        // kept.
        val iterator: MutableIterator<Aweme?> = awemes.iterator()
        while (iterator.hasNext()) {
            val aweme: Aweme? = iterator.next()
            if (aweme != null && AdOverlayConfigHelper.hasAdOverlay(aweme)) {
                iterator.remove()
            }
        }
    }

    @JvmStatic
    fun getAwemeCache(userId: String?, fragmentUidTag: String?) {
        OptimizerHelper.blackDenseRegionValue
        val builder = StringBuilderUtils.newBuilder()
            .append("getAwemeCache fragmentUidTag ")
            .append(fragmentUidTag)
            .append(",  map:  ")
        val map: MutableMap<String, Boolean> = ProfileAwemeCache.fragmentReadMap
        Logger.logInfo("Profile_ProfileAwemeCacheManager", StringBuilderUtils.buildString(builder.append(map)))

        // Example: the first call with tag "a" on an empty map and a cleared flag starts a load. A
        // repeat with "a" returns here. A new tag "b" falls through and loads again. A null tag
        // returns whenever the map has entries.
        if (map.isNotEmpty() && (fragmentUidTag == null || map[fragmentUidTag] == true)) {
            Logger.logInfo("Profile_ProfileAwemeCacheManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("getAwemeCache isNotEmpty fragmentUidTag ").append(fragmentUidTag)))
            return
        } else if (map.isEmpty() && ProfileAwemeCache.accountChanging) {
            if (fragmentUidTag != null) {
                map.put(fragmentUidTag, true)
            }
            Logger.logInfo("Profile_ProfileAwemeCacheManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("getAwemeCache hasReadCache ").append(ProfileAwemeCache.accountChanging)))
            return
        }

        // The flag is set before clearing and subscribing; nothing in this file resets it.
        ProfileAwemeCache.accountChanging = true
        if (fragmentUidTag != null) {
            map.put(fragmentUidTag, true)
        }
        Logger.logInfo("Profile_ProfileAwemeCacheManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(" getAwemeCache userId: ").append(userId)))
        // The start time is taken before clearCache and goes to the response callback. The end
        // time, taken after it, goes to the subscriber.
        val cacheStart: Long = System.currentTimeMillis()

        val cacheStore = ServiceRegistry.getService(AppContextHolder20.context(), ProfileCacheStore::class.java)
        cacheStore.clearCache()

        val cacheEnd: Long = System.currentTimeMillis()
        val subscriber = AwemeCacheSubscriber(cacheEnd, userId)

        _0sld.LJIJI(subscriber)
            .LJJZZI(_0spi.LIZ())
            .LJJJLIIL(_0spi.LIZ())
            .LJJLJ(ApiResponseCallback(cacheStart, 3), CacheErrorConsumer)
    }

    @JvmStatic
    fun addPublishingAwemes(userId: String, awemes: MutableList<Aweme>) {
        // Only the signed-in user's list is extended; other ids leave it unchanged.
        if ((UserServiceLocator.service() as AccountService).curUserId != userId) {
            return
        }
        val service = ServiceManager.get().getService(IExternalService::class.java).publishService()
        val publishingAwemes: List<Aweme> = service.getPublishingAwemesByPermission(false)
        // pos is computed once, so every inserted item lands at the same index and later ones end
        // up in front. Example: awemes [T, X], pos 1, publishing [A, B] gives [T, A, X] and then
        // [T, B, A, X].
        val pos: Int = ScheduledAwemeIndex.countLeadingTop(awemes)
        var i = 0
        while (i < publishingAwemes.size) {
            val aweme = publishingAwemes[i]
            // The first item into an empty list is appended without a duplicate check. Later ones
            // take the lookup path.
            if (awemes.size == 0) {
                awemes.add(aweme)
            } else {
                var id: String? = getScheduleId(aweme)
                // A null schedule id is looked up as an empty string rather than skipped.
                if (id == null) id = ""

                var isContains = ScheduledAwemeIndex.indexOfScheduleId(id, awemes)
                // A negative index means no item in the list has this schedule id.
                if (isContains < 0) {
                    ListProtector.add(awemes, pos, aweme)
                }
            }
            i++
        }
    }
}
