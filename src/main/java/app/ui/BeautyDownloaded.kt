/*
 * Result carrying the downloaded LiveEffect list together with an integer type, as a SealedResult.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

data class BeautyDownloaded(val beautyList: List<LiveEffect>, val type: Int) : SealedResult()
