/*
 * Bundles the retouch panel's UI callbacks as function values. Twelve of them handle list loading,
 * item clicks, auto retouch, seeking, reset, apply-to-all, back, confirm and retry, and isPipTrack
 * is a query that returns Boolean.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

data class RetouchPanelSceneActions(
    val onFetchItemListFinish: (Boolean, List<ResourceItem>) -> Unit,
    val onItemClick: (Boolean, Int, ResourceItem) -> Unit,
    val onApplyAutoRetouchClicked: () -> Unit,
    val onRemoveAutoRetouchClicked: () -> Unit,
    val onStartSeek: (ResourceItem) -> Unit,
    val onSeekBarProgressChange: (ResourceItem, Int) -> Unit,
    val onStopSeek: (ResourceItem, Int) -> Unit,
    val onResetAll: () -> Unit,
    val onApplyToAll: () -> Unit,
    val onSecondaryBack: () -> Unit,
    val onConfirm: () -> Unit,
    val onRetry: () -> Unit,
    val isPipTrack: () -> Boolean,
)
