/*
 * Holds the mutable flags, the successful model and its extra parameters for one NLE request; the
 * same instance is passed along with every result value of that request.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

data class NleFlowState(
    var hasComprehensionNLE: Boolean = false,
    var handleComprehensionNLECompleted: Boolean = false,
    var successNLEModel: NLEModel? = null,
    var successExtraParams: Map<String, String>? = null
) {
    /**
     * The builder comes from StringBuilderPool, and release hands back the string that is
     * returned.
     */
    override fun toString(): String =
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("NLEFlowState(hasComprehensionNLE=").append(hasComprehensionNLE)
                .append(", handleComprehensionNLECompleted=").append(handleComprehensionNLECompleted)
                .append(", successNLEModel=").append(successNLEModel)
                .append(", successExtraParams=").append(successExtraParams).append(')')
        )
}
