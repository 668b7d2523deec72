/*
 * Stores the popup on the container, then passes the container to the callback, and always allows
 * initialization to go ahead.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup

class ContainerPopupListener(
    val container: PnsWebContainer,
    val callback: (ContainerDialog) -> Unit
) : PopupLifecycleListener {
    override fun shouldInitialize(popup: SparkPopup, context: SparkContext): Boolean {
        container.popup = popup
        callback(container)
        return true
    }
}
