/*
 * Keeps a per-account list of recent search keywords, stored as one JSON string in a key-value
 * repo under the current user ID. getHistoryList decodes that string, and addHistory puts the new
 * keyword at the front and writes the list back through saveHistory.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class EditEffectSearchHistoryRepo {
    private val keva by lazy {
        Keva.getRepo("edit_effect_search_history")
    }

    private val gsonLazy by lazy { Gson() }

    fun getHistoryList(): MutableList<EditEffectSearchHistoryItem> {
        val historyListStr = keva.getStringJustDisk(historyKey(), "")
        // An empty stored value, including the default for a missing key, means there is no
        // history yet.
        if (historyListStr.isEmpty()) {
            return mutableListOf()
        }
        return runCatching {
            val userHistoryType = object : TypeToken<MutableList<EditEffectSearchHistoryItem>>() {}.type
            gsonLazy.fromJson<MutableList<EditEffectSearchHistoryItem>>(historyListStr, userHistoryType)
                ?.let { ArrayList(it) } ?: mutableListOf()
        }.onFailure {
            ToolsLog.info(EditSearchLogger.tag, "EditEffectSearchHistoryRepo", "getMutableHistoryList failed, e = $it")
        }.getOrNull() ?: mutableListOf()
    }

    fun addHistory(keyword: String): List<EditEffectSearchHistoryItem> {
        val kw = SearchTextUtils.truncate2(300, keyword.trim())
        val item = EditEffectSearchHistoryItem(
            keyword = kw,
            userId = ExternalServiceHolder.get().accountService.currentUserID,
            timeStamp = System.currentTimeMillis()
        )
        val history = getHistoryList()
        // Duplicates are matched on the trimmed, truncated keyword, so repeating a search moves it
        // to the front with a fresh timestamp instead of adding a second entry.
        val existed = history.indexOfFirst { it.keyword == item.keyword }
        if (existed < 0) {
            history.add(0, item)
            // Only one entry is dropped per call, from the end, so a list of ten stays at ten: an
            // eleventh new keyword pushes out the oldest.
            if (history.size > 10) {
                history.removeAt(history.size - 1)
            }
        } else {
            history.removeAt(existed)
            history.add(0, item)
        }
        saveHistory(history)
        return history
    }

    fun saveHistory(list: List<EditEffectSearchHistoryItem>) {
        runCatching {
            val value = gsonLazy.toJson(list)
            keva.storeStringJustDisk(historyKey(), value)
        }.onFailure {
            ToolsLog.error(EditSearchLogger.tag, "EditEffectSearchHistoryRepo", " save history list failed", it)
        }
    }

    companion object {
        @JvmStatic
        fun historyKey(): String {
            val currentUserHistoryKey = ExternalServiceHolder.get().accountService.currentUserID
            ToolsLog.info(
                EditSearchLogger.tag,
                "EditEffectSearchHistoryRepo",
                " currentUserHistoryKey = $currentUserHistoryKey"
            )
            return currentUserHistoryKey
        }
    }
}
