/*
 * Holds a native and a Lynx product detail data object together as one immutable value.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.model.AiPdpLynxData
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.model.AiPdpNativeData

data class ParseResult(
    val nativeData: AiPdpNativeData,
    val lynxData: AiPdpLynxData
)
