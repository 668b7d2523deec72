/*
 * Pairs an NLEModel with a flag that marks the first done node.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

data class NLEModelDoneNode(
    val nleModel: NLEModel,
    val isFirstDone: Boolean
)
