/*
 * Auto-cut success state with a nullable NLE model and extra parameters.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

data class OnSuccess(
  val nleModel: NLEModel?,
  val extraParams: Map<String, String>?
) : AutoCutState()
