/*
 * Holds the optional settings for a deeplink SAF flow: a flag, the intent, scene names and
 * callbacks, each defaulting to false or null.
 */
package app.ui

import android.content.Intent

data class DeeplinkSafParam(
    val enable: Boolean = false,
    val intent: Intent? = null,
    val scene: String? = null,
    val finishCallback: (() -> Unit)? = null,
    val onNeedReplaceMainFragment: ((Boolean) -> Unit)? = null,
    val finishCallbackProvider: ((Boolean) -> (() -> Unit))? = null,
    val inheritedMainSafScene: String? = null
) {
    /**
     * Lists all seven properties, the callback lambdas included.
     */
    override fun toString(): String =
        "DeeplinkSAFParam(enable=$enable, intent=$intent, scene=$scene, finishCallback=$finishCallback, onNeedReplaceMainFragment=$onNeedReplaceMainFragment, finishCallbackProvider=$finishCallbackProvider, inheritedMainSafScene=$inheritedMainSafScene)"
}
