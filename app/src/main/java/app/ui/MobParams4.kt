/*
 * Carries a fixed set of tracking string parameters, an optional map of common parameters and two
 * optional flags as one immutable, serializable value that can be passed where MarkerInterfaceA is
 * expected.
 */
package app.ui

import java.io.Serializable

/**
 * 用于描述埋点参数
 */
data class MobParams4(
    val enterFrom: String,
    val enterMethod: String,
    val groupId: String,
    val templateType: String,
    val pageSource: String,
    val mode: String,
    val modeSource: String,
    val templateInfo: String,
    val commonMobParams: Map<String, String>?,
    val isCameraShow: String?,
    val isCover: String?,
) : MarkerInterfaceA, Serializable {
    /**
     * Replaces the generated text so it is labelled MobParams rather than the class name; null map
     * or flag values appear as the text null.
     */
    override fun toString(): String {
        return "MobParams(enterFrom=" + enterFrom +
            ", enterMethod=" + enterMethod +
            ", groupId=" + groupId +
            ", templateType=" + templateType +
            ", pageSource=" + pageSource +
            ", mode=" + mode +
            ", modeSource=" + modeSource +
            ", templateInfo=" + templateInfo +
            ", commonMobParams=" + commonMobParams +
            ", isCameraShow=" + isCameraShow +
            ", isCover=" + isCover + ")"
    }
}
