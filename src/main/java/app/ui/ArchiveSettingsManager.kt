package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageViewModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserArchiveSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ArchiveSettingsManager {

    /**
     * Old settings are read before saving. The job starts only when the save succeeds and
     * auto-archive goes from off or unset to on. Any exception yields false.
     */
    suspend fun updateArchiveSettings(archiveSettings: IMUserArchiveSettings): Boolean {
        try {
            val oldSettings = getArchiveSettings(sync = true)
            val setItem = ArchiveSettingPageViewModel.Companion.saveItem(ImSettingKey.ARCHIVE_SETTINGS, archiveSettings)
            if (setItem && oldSettings?.autoArchiveInactiveConversation != true && archiveSettings.autoArchiveInactiveConversation == true) {
                // launch auto archive job with null conversations list
                AppCoroutineScope.get().launch {
                    AutoArchiveInactiveConversationsJob.autoArchiveInactiveConversations(null)
                }
            }
            return setItem
        } catch (e: Exception) {
            e.toString()
            return false
        }
    }

    /**
     * The callback may run twice: once on the caller thread, then from an IO-dispatcher coroutine.
     * With cached settings and no forceFetch it runs once, on the caller thread.
     */
    fun showArchiveSettings(
        fragmentNeedShow: Boolean = false,
        isFrom_sync: Boolean = false,
        forceFetch: Boolean = false,
        function: (IMUserArchiveSettings?) -> Unit
    ) {
        val cachedSettings = getArchiveSettings(sync = false)
        // If we have cached and not forcing fetch, immediately deliver cached result and return.
        if (cachedSettings != null && !forceFetch) {
            function(cachedSettings)
            return
        }

        // If caller asks for immediate delivery, hand over a synchronously loaded or the cached result.
        if (fragmentNeedShow) {
            if (cachedSettings == null && isFrom_sync) {
                val synced = getArchiveSettings(sync = true)
                function(synced)
            } else {
                // deliver cached (may be null) in caller thread
                function(cachedSettings)
            }
        }

        // Always launch coroutine to load the archive settings and deliver via function callback
        CoroutineScope(CoroutineDispatchers.ioDispatcher).launch {
            val latestSettings = getArchiveSettings(sync = true)
            // The IO result is skipped when an immediate delivery was requested and the result
            // equals the cached value.
            if (!fragmentNeedShow || latestSettings != cachedSettings) {
                function(latestSettings)
            }
        }
    }

    companion object {
        fun getArchiveSettings(sync: Boolean): IMUserArchiveSettings? =
            ArchiveSettingPageViewModel.Companion.getSetting(ImSettingKey.ARCHIVE_SETTINGS, null, null, sync, true) as IMUserArchiveSettings?
    }
}
