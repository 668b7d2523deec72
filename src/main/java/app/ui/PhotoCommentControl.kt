/*
 * Tracks how often the same comment text is used with the same image and reports when that repeats
 * too often within a configured window. Each use's timestamp is stored under the current user, the
 * text and the hashed image URL. The timestamps are kept as a JSON list in a Keva repo, mirrored
 * by an in-memory map. recordShow appends a timestamp, and isLimitReached prunes expired entries
 * before comparing what is left against the configured count. Both do nothing unless the
 * experiment sets a positive window and count.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.experiment.CommentPhotoControlExp
import com.ss.android.ugc.aweme.comment.model.CommentImageModel

object PhotoCommentControl {

    /**
     * The experiment's window is in seconds, so 60 becomes 60,000 ms. It is read once, when the
     * object first initializes.
     */
    val timeCircleMillis: Int =
        CommentPhotoControlExp.config.value.timeCircle * 1000

    val samePhotoCount: Int =
        CommentPhotoControlExp.config.value.samePhotoCount


    /**
     * Only the first URL of the model is used, resolved against the app context. A missing list or
     * entry gives null, which callers treat as nothing to record or limit.
     */
    fun getImageUrl(imageModel: CommentImageModel): String? {
        val urlList = imageModel.urlList ?: return null
        val url = ListProtector.get(urlList, 0) ?: return null
        return UriResolver.resolve(AppContextHolder.getApp(), UriProtector.parse(url))
    }

    val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("photo_comment_control") }
    /**
     * Uses the same keys as the Keva entries and is filled on load and save, so repeated checks
     * skip JSON parsing.
     */
    val recordMap =  mutableMapOf<String, List<Long>>()

    fun isEnabled(): Boolean {
        return CommentPhotoControlExp.config.value.timeCircle > 0 &&
                CommentPhotoControlExp.config.value.samePhotoCount > 0
    }

    fun recordShow(commentImageModel: CommentImageModel?, commentText: String?) {
        if (!isEnabled() || commentImageModel == null || commentText == null) {
            return
        }
        val imageUrl = getImageUrl(commentImageModel) ?: return
        val imageUrlHash = DigestUtil.hash(UrlCacheKey(imageUrl)) ?: return
        val timeList = loadTimestamps(commentText, imageUrlHash)?.toMutableList() ?: mutableListOf()
        timeList.add(System.currentTimeMillis())
        saveTimestamps(commentText, imageUrlHash, timeList)
    }

    fun postRecord(commentImageModel: CommentImageModel?, commentText: String?) {
        if (isEnabled() && commentText != null && commentImageModel != null) {
            AsyncRunner.run(Runnable { recordShow(commentImageModel, commentText) })
        }
    }

    fun isLimitReached(commentImageModel: CommentImageModel?, commentText: String?): Boolean {
        if (!isEnabled() || commentText == null || commentImageModel == null) {
            return false
        }
        val imageUrl = getImageUrl(commentImageModel) ?: return false
        val imageUrlHash = DigestUtil.hash(UrlCacheKey(imageUrl)) ?: return false

        // With no stored history the limit is never reached.
        val timeList = loadTimestamps(commentText, imageUrlHash)?.toMutableList() ?: return false

        val expiredTimes = mutableListOf<Long>()
        timeList.forEach { time ->
            if (System.currentTimeMillis() - time > timeCircleMillis) {
                expiredTimes.add(time)
            }
        }
        // Pruned lists are written back, so storage and cache drop expired timestamps on every
        // check.
        timeList.removeAll(expiredTimes)
        saveTimestamps(commentText, imageUrlHash, timeList)

        // Example: with a count of 3 and a 60 s window, timestamps from 50 s, 20 s and 5 s ago all
        // survive pruning. Size 3 meets the count and the oldest is 50 s old, so the limit is
        // reached.
        if (timeList.isEmpty() || timeList.size < samePhotoCount) {
            return false
        }
        // Index 0 is the oldest entry because recordShow only ever appends the current time.
        val earliestTime = ListProtector.get(timeList, 0) as Long
        return System.currentTimeMillis() - earliestTime < timeCircleMillis
    }

    fun loadTimestamps(commentText: String, imageUrlHash: String): MutableList<Long>? {
        // The key joins the current user id, the raw comment text and the image hash with
        // underscores, so each user and text pair keeps a separate history.
        val key = "photo_comment_control_" + AccountUtils.getCurrentUserId() +
                '_' + commentText + '_' + imageUrlHash
        recordMap[key]?.let {
            return it.toMutableList()
        }

        val json = kevaLazy.value.getString(key, null) ?: return null

        val list = JsonListParser.parseList(Array<Long>::class.java, json)
        recordMap.put(key, list)
        return list.toMutableList()
    }

    /**
     * Overwrites the whole stored list and replaces the cache entry with the same list object.
     */
    fun saveTimestamps(commentText: String, imageUrlHash: String, timeList: MutableList<Long>) {
        val key = "photo_comment_control_" + AccountUtils.getCurrentUserId() +
            '_' + commentText  + '_' + imageUrlHash
        kevaLazy.value.storeString(key, GsonProtectorUtils.toJson(JsonListParser.gson, timeList))
        recordMap[key] = timeList
    }
}
