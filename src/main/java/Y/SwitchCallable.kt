/*
 * Wraps one of thirteen task bodies in a Callable, chosen by the integer index given at
 * construction. Each body reads its receiver from target and its single string input from
 * argument, casting target to the type it needs, so a mismatched target throws ClassCastException
 * when call runs. The bodies query download records, parse Lottie JSON into a cache, run
 * sticker-table deletes inside transactions, start Lottie or video image loads for views, and
 * clear a user's local sticker data. Every body opens a TraceLogger section first and closes it
 * only on a normal return, so a thrown exception leaves that section open.
 */
package Y

import app.ui.AddedStickerSetDao
import app.ui.AiSelfStickerDao
import app.ui.AssetPaths
import app.ui.CursorUtil2
import app.ui.DBService
import app.ui.DataLoader2
import app.ui.DownloadDatabase
import app.ui.DownloadInfoMapper
import app.ui.FavouriteStickerDao2
import app.ui.ImageRequest7
import app.ui.LoadTimeTracker
import app.ui.LottieComposition
import app.ui.LottieCompositionCache
import app.ui.LottieCompositionParser
import app.ui.LottieErrorCallback
import app.ui.LottieResult
import app.ui.LottieSuccessCallback2
import app.ui.LottieUrlCallback
import app.ui.LottieViewHolder
import app.ui.SqlStatement
import app.ui.SrcUrlView
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ValueBox
import app.ui.ValueResult2
import app.ui.VideoLastFrameCallback
import app.ui.VideoPosterCallback
import app.ui.ViewUtils5

import android.database.Cursor
import android.util.JsonReader
import android.view.View

import com.bytedance.ies.xelement.alphavideo.LynxAlphaVideo
import com.bytedance.ies.xelement.bytedlottie.LynxBytedLottieView
import com.bytedance.mt.protector.impl.UriProtector
import com.zenlafen.base.log.LynxLog

import java.util.concurrent.Callable

/**
 * The fields are public and mutable, but index is fixed, so the task kind is set once and target
 * and argument must match that kind before call runs.
 */
class SwitchCallable(
    @JvmField var target: Any?,
    @JvmField var argument: String?,
    @JvmField val index: Int
) : Callable<Any?> {

    /**
     * Used with index 4, where target is the JSON reader and argument, the cache key, starts as
     * null.
     */
    constructor(reader: JsonReader?, index: Int) : this(reader, null, index)

    /**
     * An index outside 0 to 12 returns null without touching target or argument.
     */
    override fun call(): Any? = when (index) {
        0 -> getDownloadInfoList(this)
        1 -> getSuccessedDownloadInfosWithMimeType(this)
        2 -> getUnCompletedDownloadInfosWithMimeType(this)
        3 -> getDownloadInfosByFileExtension(this)
        4 -> fromJsonReader(this)
        5 -> deleteAISelfStickers(this)
        6 -> deleteAllFavouriteStickers(this)
        7 -> deleteAllAddedStickerSets(this)
        8 -> asyncLoadSduiLottie(this)
        9 -> setLastFrame(this)
        10 -> setPoster(this)
        11 -> deleteLocalData(this)
        12 -> asyncLoadLynxLottie(this)
        else -> null
    }

    companion object {
        /**
         * Returns every downloader row whose url column equals argument, each mapped through
         * DownloadInfoMapper. If the static database handle is null, the result is an empty list.
         * If the query or a row mapping throws, the cursor is closed and the rows read so far are
         * returned instead of the exception.
         */
        private fun getDownloadInfoList(wrapper: SwitchCallable): Any? {
            TraceLogger.beginSection("SqlDownloadCache@494c.getDownloadInfoList\$1")
            val self = wrapper.target as DownloadDatabase
            val url = wrapper.argument
            // The static handle is read only after the open step, so calling ensureOpen first is
            // required for the null check below to mean anything.
            self.ensureOpen()
            val downloadInfoList = ArrayList<Any?>()
            val sqliteDatabase = DownloadDatabase.sqliteDatabase
            if (sqliteDatabase != null) {
                var c: Cursor? = null
                try {
                    // The format fills the placeholders to give SELECT * FROM downloader WHERE url
                    // = ?, and the url is passed as a bind value rather than spliced into the SQL.
                    c = sqliteDatabase.rawQuery(
                        ViewUtils5.format(
                            "SELECT * FROM %s WHERE %s = ?",
                            arrayOf<Any>("downloader", "url")
                        ),
                        arrayOf<String?>(url)
                    )
                    // Rows are appended in cursor order until moveToNext returns false.
                    while (c.moveToNext()) downloadInfoList.add(DownloadInfoMapper.fromCursor(c))
                } catch (e: Throwable) {
                    // On failure, close the cursor and return whatever was read so far
                    CursorUtil2.closeQuietly(c)
                    TraceLogger.endSection("SqlDownloadCache@494c.getDownloadInfoList\$1")
                    return downloadInfoList
                }
                // On the normal path the cursor is closed here, after the loop and outside the
                // try.
                CursorUtil2.closeQuietly(c)
            }
            TraceLogger.endSection("SqlDownloadCache@494c.getDownloadInfoList\$1")
            return downloadInfoList
        }

        /**
         * Same pattern as the url lookup, but it matches rows by mimeType and a fixed status of
         * -3, bound as the string "-3".
         */
        private fun getSuccessedDownloadInfosWithMimeType(wrapper: SwitchCallable): Any? {
            TraceLogger.beginSection("SqlDownloadCache@494c.getSuccessedDownloadInfosWithMimeType\$1")
            val self = wrapper.target as DownloadDatabase
            val mimeType = wrapper.argument
            self.ensureOpen()
            val downloadInfoList = ArrayList<Any?>()
            val sqliteDatabase = DownloadDatabase.sqliteDatabase
            if (sqliteDatabase != null) {
                var c: Cursor? = null
                try {
                    // Expands to SELECT * FROM downloader WHERE mimeType = ? AND status = ?, where
                    // the two bind values follow in the same order.
                    c = sqliteDatabase.rawQuery(
                        ViewUtils5.format(
                            "SELECT * FROM %s WHERE %s = ? AND %s = ?",
                            arrayOf<Any>("downloader", "mimeType", "status")
                        ),
                        arrayOf<String?>(mimeType, (-3).toString())
                    )
                    while (c.moveToNext()) downloadInfoList.add(DownloadInfoMapper.fromCursor(c))
                } catch (e: Throwable) {
                    CursorUtil2.closeQuietly(c)
                    TraceLogger.endSection("SqlDownloadCache@494c.getSuccessedDownloadInfosWithMimeType\$1")
                    return downloadInfoList
                }
                CursorUtil2.closeQuietly(c)
            }
            TraceLogger.endSection("SqlDownloadCache@494c.getSuccessedDownloadInfosWithMimeType\$1")
            return downloadInfoList
        }

        /**
         * Matches rows with the given mimeType whose status is any of -1, -2, -7, -4 or -5, with
         * every code bound as a string.
         */
        private fun getUnCompletedDownloadInfosWithMimeType(wrapper: SwitchCallable): Any? {
            TraceLogger.beginSection("SqlDownloadCache@494c.getUnCompletedDownloadInfosWithMimeType\$1")
            val self = wrapper.target as DownloadDatabase
            val mimeType = wrapper.argument
            self.ensureOpen()
            val downloadInfoList = ArrayList<Any?>()
            val sqliteDatabase = DownloadDatabase.sqliteDatabase
            if (sqliteDatabase != null) {
                var c2: Cursor? = null
                try {
                    // The five question marks in the IN list pair with the five status codes after
                    // mimeType, so adding a code needs another placeholder too.
                    c2 = sqliteDatabase.rawQuery(
                        ViewUtils5.format(
                            "SELECT * FROM %s WHERE %s = ? AND %s IN (?,?,?,?,?)",
                            arrayOf<Any>("downloader", "mimeType", "status")
                        ),
                        arrayOf<String?>(
                            mimeType,
                            (-1).toString(),
                            (-2).toString(),
                            (-7).toString(),
                            (-4).toString(),
                            (-5).toString()
                        )
                    )
                    while (c2.moveToNext()) downloadInfoList.add(DownloadInfoMapper.fromCursor(c2))
                } catch (e: Throwable) {
                    CursorUtil2.closeQuietly(c2)
                    TraceLogger.endSection("SqlDownloadCache@494c.getUnCompletedDownloadInfosWithMimeType\$1")
                    return downloadInfoList
                }
                CursorUtil2.closeQuietly(c2)
            }
            TraceLogger.endSection("SqlDownloadCache@494c.getUnCompletedDownloadInfosWithMimeType\$1")
            return downloadInfoList
        }

        /**
         * Matches rows whose name ends with argument, because a % is prefixed before the LIKE
         * match. For example, ".mp4" becomes "%.mp4", which matches "clip.mp4". A % or _ inside
         * argument also acts as a LIKE wildcard.
         */
        private fun getDownloadInfosByFileExtension(wrapper: SwitchCallable): Any? {
            TraceLogger.beginSection("SqlDownloadCache@494c.getDownloadInfosByFileExtension\$2")
            val self = wrapper.target as DownloadDatabase
            val extension = wrapper.argument
            self.ensureOpen()
            val downloadInfoList = ArrayList<Any?>()
            val sqliteDatabase = DownloadDatabase.sqliteDatabase
            if (sqliteDatabase != null) {
                var c3: Cursor? = null
                try {
                    c3 = sqliteDatabase.rawQuery(
                        ViewUtils5.format("SELECT * FROM %s WHERE %s LIKE ?", arrayOf<Any>("downloader", "name")),
                        arrayOf<String?>(
                            StringBuilderUtils.toStringAndRelease(
                                StringBuilderUtils.obtain().append("%").append(extension)
                            )
                        )
                    )
                    while (c3.moveToNext()) downloadInfoList.add(DownloadInfoMapper.fromCursor(c3))
                } catch (e: Throwable) {
                    CursorUtil2.closeQuietly(c3)
                    TraceLogger.endSection("SqlDownloadCache@494c.getDownloadInfosByFileExtension\$2")
                    return downloadInfoList
                }
                CursorUtil2.closeQuietly(c3)
            }
            TraceLogger.endSection("SqlDownloadCache@494c.getDownloadInfosByFileExtension\$2")
            return downloadInfoList
        }

        /**
         * Parses a Lottie composition from the reader held in target and caches it under argument.
         * Any Exception from parsing or caching is wrapped in a failure LottieResult rather than
         * thrown. Other Throwables propagate and skip endSection.
         */
        private fun fromJsonReader(wrapper: SwitchCallable): Any? {
            TraceLogger.beginSection("LottieCompositionFactory@fe8.fromJsonReader\$1")
            val jsonReader = wrapper.target as JsonReader
            val cacheKey = wrapper.argument
            val result: LottieResult<*> =
                try {
                    val composition: LottieComposition = LottieCompositionParser.parse(jsonReader)
                    // The cache is written only after a successful parse, so a malformed document
                    // never gets a cache entry.
                    LottieCompositionCache.instance.put(composition, cacheKey)
                    LottieResult(composition)
                } catch (e: Exception) {
                    LottieResult<LottieComposition>(e)
                }
            TraceLogger.endSection("LottieCompositionFactory@fe8.fromJsonReader\$1")
            return result
        }

        /**
         * Acquires the DAO's pooled clear statement and binds argument to parameter 1, using SQL
         * NULL when it is null. It then runs the statement inside a transaction and returns Unit.
         */
        private fun deleteAISelfStickers(wrapper: SwitchCallable): Any? {
            TraceLogger.beginSection("AISelfStickerDao_Impl@4cb5.deleteAISelfStickers\$1")
            val self = wrapper.target as AiSelfStickerDao
            val _stmt: SqlStatement = self.clearStatement.acquire()
            val argument = wrapper.argument
            if (argument == null) _stmt.bindNull(1) else _stmt.bindString(1, argument)
            // The transaction starts after binding, so only the execution itself is covered.
            self.database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // The transaction is marked successful only if executeUpdateDelete returns
                // normally, so a throwing delete reaches endTransaction unmarked.
                self.database.setTransactionSuccessful()
            } finally {
                // The finally block always ends the transaction and returns the statement to its
                // pool, even when the delete throws, so each acquire is matched by one release.
                self.database.endTransaction()
                self.clearStatement.release(_stmt)
            }
            TraceLogger.endSection("AISelfStickerDao_Impl@4cb5.deleteAISelfStickers\$1")
            return Unit
        }

        /**
         * Runs the same bind, transaction and release sequence as deleteAISelfStickers, using the
         * favourite-sticker DAO's clear statement.
         */
        private fun deleteAllFavouriteStickers(wrapper: SwitchCallable): Any? {
            TraceLogger.beginSection("FavouriteStickersDao_Impl@b772.deleteAll\$1")
            val self = wrapper.target as FavouriteStickerDao2
            val _stmt: SqlStatement = self.clearStatement.acquire()
            val argument = wrapper.argument
            if (argument == null) _stmt.bindNull(1) else _stmt.bindString(1, argument)
            self.database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                self.database.setTransactionSuccessful()
            } finally {
                self.database.endTransaction()
                self.clearStatement.release(_stmt)
            }
            TraceLogger.endSection("FavouriteStickersDao_Impl@b772.deleteAll\$1")
            return Unit
        }

        /**
         * Runs the same bind, transaction and release sequence, using the added-sticker-set DAO's
         * clear statement.
         */
        private fun deleteAllAddedStickerSets(wrapper: SwitchCallable): Any? {
            TraceLogger.beginSection("AddedStickerSetsDao_Impl@a133.deleteAll\$1")
            val self = wrapper.target as AddedStickerSetDao
            val _stmt: SqlStatement = self.clearStatement.acquire()
            val argument = wrapper.argument
            if (argument == null) _stmt.bindNull(1) else _stmt.bindString(1, argument)
            self.database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                self.database.setTransactionSuccessful()
            } finally {
                self.database.endTransaction()
                self.clearStatement.release(_stmt)
            }
            TraceLogger.endSection("AddedStickerSetsDao_Impl@a133.deleteAll\$1")
            return Unit
        }

        /**
         * Takes argument as a non-null String, so a null argument throws here. It then starts a
         * Lottie load on the holder only when the resolved URL differs from the current one, and
         * always returns LottieResult("").
         */
        private fun asyncLoadSduiLottie(wrapper: SwitchCallable): Any? {
            val self = wrapper.target as LottieViewHolder
            val url = wrapper.argument as String
            TraceLogger.beginSection("SDUIBytedLottieView@4d0c.asyncLoadLottie\$1L")
            // Relative paths are resolved against the local assets
            val newUrl: String? = if (url.startsWith("./", false)) {
                AssetPaths.resolve(self.context, url, false)
            } else {
                url
            }

            // Comparing the resolved URL means repeated calls with the same source do nothing
            // beyond returning. For example, a second call with "./a.json" resolves to the same
            // path and skips the reload.
            if (self.currentUrl != newUrl) {
                self.currentUrl = newUrl
                val tracker: LoadTimeTracker = self.loadTimeTracker
                if (newUrl != null) {
                    // The start time is keyed by the resolved URL, so timings for a relative
                    // source are stored under its asset path.
                    tracker.startTimes.put(newUrl, System.currentTimeMillis())
                }

                val srcUrl = self.currentUrl
                // The callback captures the URL that was current at this moment, so a later URL
                // change does not redirect it.
                self.urlCallback = self.LottieLoadCallback(srcUrl)
                val view: View? = self.view
                if (view is SrcUrlView) {
                    view.setSrcUrl(srcUrl)
                }

                // The unresolved url is passed here, not newUrl.
                self.loadFallback(url)
            }

            val result = LottieResult("")
            TraceLogger.endSection("SDUIBytedLottieView@4d0c.asyncLoadLottie\$1L")
            return result
        }

        /**
         * Passes argument and a callback holding an empty ValueBox to LJJJIL, then wraps whatever
         * the box holds right after that call returns.
         */
        private fun setLastFrame(wrapper: SwitchCallable): Any? {
            val self = wrapper.target as LynxAlphaVideo
            val url = wrapper.argument
            TraceLogger.beginSection("LynxAlphaVideo@e3ce.setLastFrame\$1L")
            val imageHolder = ValueBox<Any?>()
            self.LJJJIL(url, VideoLastFrameCallback(imageHolder, self, url))
            // The box holds a value here only if the callback filled it synchronously inside
            // LJJJIL. Otherwise element is still its initial value.
            val result = ValueResult2(imageHolder.element)
            TraceLogger.endSection("LynxAlphaVideo@e3ce.setLastFrame\$1L")
            return result
        }

        /**
         * Same as setLastFrame, but with a poster callback in place of a last-frame callback.
         */
        private fun setPoster(wrapper: SwitchCallable): Any? {
            val self = wrapper.target as LynxAlphaVideo
            val url = wrapper.argument
            TraceLogger.beginSection("LynxAlphaVideo@e3ce.setPoster\$1L")
            val imageHolder = ValueBox<Any?>()
            self.LJJJIL(url, VideoPosterCallback(imageHolder, self, url))
            val result = ValueResult2(imageHolder.element)
            TraceLogger.endSection("LynxAlphaVideo@e3ce.setPoster\$1L")
            return result
        }

        /**
         * Deletes the favourite stickers and then the sticker sets for the guest uid in argument,
         * and returns true if none of these calls throws.
         */
        private fun deleteLocalData(wrapper: SwitchCallable): Any? {
            val self = wrapper.target as DBService
            val guestUid = wrapper.argument
            TraceLogger.beginSection("DBServiceImplV4\$deleteLocalData\$1@dee2.invoke\$1L")
            self.getFavouriteStickerDao().getFavouriteStickers(guestUid)
            self.getFavouriteStickerDao().deleteAll(guestUid)
            self.getStickerSetStore().clearStickerSets(guestUid)
            val result = true
            TraceLogger.endSection("DBServiceImplV4\$deleteLocalData\$1@dee2.invoke\$1L")
            return result
        }

        /**
         * Lynx counterpart of the SDUI load. It resolves "./" paths, and on a URL change it logs,
         * records the start time, installs a callback, updates the view and then starts the load.
         */
        private fun asyncLoadLynxLottie(wrapper: SwitchCallable): Any? {
            val self = wrapper.target as LynxBytedLottieView
            val url = wrapper.argument as String
            TraceLogger.beginSection("LynxBytedLottieView@7d8e.asyncLoadLottie\$1L")
            // Relative paths are resolved against the local assets
            val newUrl: String? = if (url.startsWith("./", false)) {
                AssetPaths.resolve(self.mContext, url, false)
            } else {
                url
            }

            // As in the SDUI path, a call whose resolved URL equals the stored one skips all
            // loading and only returns the empty result.
            if (self.LLIZLLLIL != newUrl) {
                LynxLog.i(
                    "byted-lottie",
                    StringBuilderUtils.toStringAndRelease(
                        StringBuilderUtils.obtain().append("start load lottie: ").append(newUrl)
                    )
                )
                self.LLIZLLLIL = newUrl
                val tracker: LoadTimeTracker = self.LLJJIJI
                if (newUrl != null) {
                    tracker.startTimes.put(newUrl, System.currentTimeMillis())
                }

                val srcUrl = self.LLIZLLLIL
                self.LLJL = LottieUrlCallback(self, srcUrl)
                val view: View? = self.mView
                if (view is SrcUrlView) {
                    view.setSrcUrl(srcUrl)
                }

                // The loader path runs only when a loader exists and the stored URL is non-null.
                // Otherwise LJJJIL is called with the original url.
                val loader: DataLoader2<ImageRequest7>? = self.LLJJ
                if (loader != null) {
                    val currentUrl = self.LLIZLLLIL
                    if (currentUrl != null) {
                        self.LLJ = null
                        // Only a prop value equal to Boolean true enables the local-only mode. A
                        // string "true" or a missing prop leaves it off.
                        self.LLJJJJLIIL = self.getProps().get("only-local") == true
                        val target: String = if (self.LLJJJJLIIL) {
                            UriProtector.parse(currentUrl).buildUpon().appendQueryParameter("onlyLocal", "1").build().toString()
                        } else {
                            currentUrl
                        }
                        // The success callback receives the resolved current URL, while the error
                        // callback receives the original argument, so the two callbacks may see
                        // different strings for a relative source.
                        loader.load(target, LottieSuccessCallback2(self, currentUrl), LottieErrorCallback(self, url))
                        if (Unit == null) {
                            self.LJJJIL(url)
                        }
                    } else {
                        self.LJJJIL(url)
                    }
                } else {
                    self.LJJJIL(url)
                }
            }

            // A fixed empty LottieResult is returned whether or not a load started, so callers
            // cannot tell from this value whether loading happened.
            val result = LottieResult("")
            TraceLogger.endSection("LynxBytedLottieView@7d8e.asyncLoadLottie\$1L")
            return result
        }
    }
}
