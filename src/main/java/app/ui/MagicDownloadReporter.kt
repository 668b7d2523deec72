/*
 * Turns resource and panel load results into analytics events. Each per-item load first logs an
 * animation panel event, then sends download_magic_item with status, duration, ids, gameplay type
 * and cache use. A panel load sends load_magic_panel with status and duration. Error code and
 * exception message are added only for failures that carry a status.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class MagicDownloadReporter(
    val presenter: MagicPanelFragment
) : ResourceLoadListener {

    override fun onResourceLoaded(
        isSuccess: Boolean,
        isMemCache: Boolean,
        costTime: Long,
        exception: Exception?,
        status: Int?,
        resourceItem: ResourceItem
    ) {
        val editorContext = presenter.editorContext
        // Falls back to an empty name when the lazy panel value is null.
        val panelName = presenter.editorPanelLazy.value?.name ?: ""
        AnimPanelEvent.logEvent(
            editorContext,
            panelName,
            resourceItem.effectId,
            isMemCache
        )
        val gamePlayType = resourceItem.gameplayType
        // Any gameplay type matching neither the server nor the client type name is reported as
        // combine.
        val typeString = when {
            gamePlayType == GamePlayType.SERVER_GAME_PLAY.typeName -> "server"
            gamePlayType == GamePlayType.CLIENT_GAME_PLAY.typeName -> "client"
            else -> "combine"
        }
        val errorMsg = exception?.message ?: ""
        val params = EventParams()
        // The status is inverted from the flag: 0 means success and 1 means failure.
        params.putInt(if (isSuccess) 0 else 1, "status")
        params.putLong(costTime, "duration")
        params.putString("resource_id", resourceItem.effectId)
        params.putString("resource_name", resourceItem.name)
        params.putString("gameplay_type", typeString)
        params.putInt(if (isMemCache) 1 else 0, "use_cache")
        // A failure without a status code sends no error fields, even when an exception message
        // exists.
        if (!isSuccess && status != null) {
            params.putInt(status, "error_code")
            params.putString("error_domain", errorMsg)
        }
        EventTracker.trackEventAll("download_magic_item", params.params)
    }

    override fun onPanelLoaded(
        isSuccess: Boolean,
        costTime: Long,
        isMemCache: Boolean,
        exception: Exception?,
        status: Int?,
        useMobLater: Boolean
    ) {
        val errorMsg = exception?.message ?: ""
        val loadResult = if (isSuccess) 0 else 1
        val params = EventParams()
        params.putInt(loadResult, "status")
        params.putLong(costTime, "duration")
        if (!isSuccess && status != null) {
            params.putInt(status, "error_code")
            params.putString("error_domain", errorMsg)
        }
        EventTracker.trackEventAll("load_magic_panel", params.params)
    }
}
