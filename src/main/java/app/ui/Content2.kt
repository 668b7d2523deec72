/*
 * A DebugErrorItem subtype that wraps one M10nMockDebugErrorInfo as itemInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo

data class Content2(val itemInfo: M10nMockDebugErrorInfo) : DebugErrorItem()
