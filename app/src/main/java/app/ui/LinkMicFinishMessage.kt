/*
 * Holds why a link-mic session ended: source, detailed code and optional abnormal-disconnect
 * reason.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason

data class LinkMicFinishMessage @JvmOverloads constructor(
    val source: Int,
    val detailedCode: Int,
    val abnormalDisconnectReason: AbnormalDisconnectReason? = null
)
