/*
 * Immutable data class holding one selection's values: the selected index and node id, product id
 * and title, entry source, optional scene, parameters and token, play progress and status bar
 * height.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

data class ExtraParams8(
    val selectedIndex: Int,
    val selectedNodeId: String,
    val pid: String,
    val productTitle: String,
    val enterFrom: String,
    val videoScene: String?,
    val commonParams: Map<String, Any>?,
    val enterParams: IPdpStarter.PdpEnterParam?,
    val sourceBtmToken: String?,
    val playProgress: Long,
    val statusBarHeight: Int
){
    /**
     * Prints all eleven properties under the label ExtraParams.
     */
    override fun toString(): String {
        return "ExtraParams(selectedIndex=$selectedIndex, selectedNodeId=$selectedNodeId, pid=$pid, productTitle=$productTitle, enterFrom=$enterFrom, videoScene=$videoScene, commonParams=$commonParams, enterParams=$enterParams, sourceBtmToken=$sourceBtmToken, playProgress=$playProgress, statusBarHeight=$statusBarHeight)"
    }
}
