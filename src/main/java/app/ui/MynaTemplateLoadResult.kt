/*
 * Holds one template load's outcome: the protocol or null, error code and message, raw JSON and
 * parse start and end values; the hit flags and loadFrom stay mutable after construction.
 */
package app.ui

import com.tiktok.myna.render.render.MynaTemplateProtocol

data class MynaTemplateLoadResult(
    val templateProtocol: MynaTemplateProtocol?,
    var hitPreload: Boolean = false,
    var hitPredecode: Boolean = false,
    val geckoVersion: Long = 0,
    val geckoErrorCode: Int = 0,
    val geckoErrorMsg: String? = null,
    var loadFrom: String = "OTHER",
    val loadSeq: String? = null,
    val templateJsonStr: String? = null,
    val isSuccess: Boolean = false,
    val moreInfo: String? = null,
    val parseElementStart: Long? = null,
    val parseElementEnd: Long? = null
)
