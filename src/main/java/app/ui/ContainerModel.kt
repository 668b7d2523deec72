package app.ui

import android.view.View

/**
 * A container's view and load status, and whether it was pre-rendered.
 */
data class ContainerModel(
        val realView: View,
        val loadStatus: LoadStatusType,
        val containerId: String?,
        val isFromPreRender: Boolean
)
