/*
 * Shows or hides the preview panel via the preview service. Nothing happens, end included, when
 * the service or its panel API is null.
 */
package app.ui

/**
 * 关于preview panel的方法调用处理
 */

fun setPreviewVisible(
    editorContext: EditorContext?,
    visible: Boolean,
    setFullBgViewVisibility: Boolean = false,
    delayDuration: Long = 0L,
    end: (() -> Unit)? = null,
) {
    System.currentTimeMillis()
    val previewService = PreviewServiceProvider.getService()
    previewService?.previewPanelApi?.let { previewPanelApi ->
        if (visible) previewPanelApi.setPanelVisible(
            false,
            PreviewVisibilityAction(visible, setFullBgViewVisibility, editorContext, delayDuration, end),
        )
        else {
            // When visible is false, the panel is made interactive, the state is written at once,
            // and end runs after delayDuration.
            previewPanelApi.setPanelInteractive(true)
            editorContext?.stateStore?.putBoolean(false, "full_bg_view_visibility", setFullBgViewVisibility)
            runDelayed(delayDuration) {
                end?.invoke()
            }
        }
    }
}
