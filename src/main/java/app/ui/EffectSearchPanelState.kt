/*
 * Holds the effect search panel's visibility, sizes, configuration, optional edit model and sug
 * session id.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * rootPanelHeight sets the scene's root layout height, and rootPanelHeight minus
 * resourcePanelHeight is handed to the flags observer.
 */
data class EffectSearchPanelState(
    val searchCtx: app.ui.EnterSource6,
    val panelVisible: Boolean,
    val rootPanelHeight: Int,
    val resourcePanelHeight: Int,
    val config: app.ui.EditEffectPanelConfig,
    val editModel: VideoPublishEditModel?,
    val selectEffectOnResultPanel: app.ui.ConsumeOnce<String>?,
    val sugSessionId: String
)
