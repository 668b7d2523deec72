/*
 * Keeps an in-memory list of in-app browser history details, backed by a JSON file in a history
 * folder under the app cache directory. getHistory fills the list from the file named after the
 * current ad's aweme id whenever the list is empty. reset clears the list and deletes the files in
 * that folder. Load and delete failures go to handleError, which tries to remove the folder and
 * reports the exception.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.history.model.AdWebHistoryAdInfo
import com.ss.android.ugc.aweme.history.model.IabHistorySaveDetail
import java.io.File
import java.io.IOException

internal class AdWebHistoryCache {
    /**
     * Supplies the aweme id for the temp file name; while null, the name contains the text "null".
     */
    private var adInfo: AdWebHistoryAdInfo? = null

    var size: Int = 0

    private var lastTimestamp: Long? = null

    private val historyList = arrayListOf<IabHistorySaveDetail>()

    private var webModel: AdWebModel? = null

    private val userId = (ServiceManager.get().getService(IAccountService::class.java)
        ?.accountUserService?.curUserId ?: "")
    private var dirName = "history"

    private val cacheDir = lazyFast {
        File(context.cacheDir, dirName)
    }

    /**
     * Touching cacheDir here resolves it immediately and makes sure the folder exists before any
     * file access.
     */
    init {
        if (cacheDir.value.exists().not()) {
            cacheDir.value.mkdirs()
        }
    }

    @Synchronized
    fun reset() {
        historyList.clear()
        try {
            deleteCacheFiles()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun deleteCacheFiles() {
        try {
            val files = cacheDir.value.listFiles()
            files?.forEach {
                if (it.exists()) {
                    it.delete()
                }
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * An empty list triggers a file read on every call, so a missing or empty file is retried each
     * time. The returned object is the internal list itself.
     */
    @Synchronized
    fun getHistory(): List<IabHistorySaveDetail> {
        if (historyList.isEmpty()) {
            loadHistoryFromFile()
        }
        return historyList
    }

    private fun getTempHistoryFile(awemeId: String?): File {
        return File(cacheDir.value, "ad_web_history__${awemeId}_tempHistoryList.json")
    }

    private fun handleError(e: Exception) {
        try {
            val cacheDir = cacheDir.value
            if (cacheDir.exists()) {
                cacheDir.delete()
            }
        } catch (e: IOException) {
            e.reportError()
        }
        e.report()
    }

    private fun loadHistoryFromFile() {
        try {
            val tempFile = getTempHistoryFile(adInfo?.awemeId)
            if (tempFile.exists()) {
                val content = tempFile.readFile()
                val list = GsonUtil.fromJsonType<List<IabHistorySaveDetail>>(
                    content,
                    object : TypeToken<List<IabHistorySaveDetail?>?>() {
                    }.type
                )
                // Clearing first makes the file contents replace the list rather than append to
                // it.
                historyList.clear()
                historyList.addAll(list)
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
