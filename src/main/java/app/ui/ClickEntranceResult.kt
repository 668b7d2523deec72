/*
 * Bundles click params, a user list with nullable entries and a match type; JvmOverloads lets Java
 * callers omit the trailing response and guide-page flag.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse

data class ClickEntranceResult @JvmOverloads constructor(
    val params: ClickEntranceParams,
    val listUser: List<MatchUser?>,
    val resultType: MatchType,
    val response: MultiMatchPrepareResponse? = null,
    val isFromModeGuidePage: Boolean = false,
)
