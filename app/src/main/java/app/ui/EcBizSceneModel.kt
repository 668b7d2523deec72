/*
 * Carries the business scene, page name, module and class labels attached to an image URL.
 */
package app.ui

data class EcBizSceneModel(
    val ecBizScene: String?,
    val pageName: String?,
    val module: String? = null,
    val ecBizClz: String? = null
) {
    override fun toString(): String =
        "ECBizSceneModel(ecBizScene=$ecBizScene, pageName=$pageName, module=$module, ecBizClz=$ecBizClz)"
}
