/*
 * Immutable bundle describing where a music pick came from; every field has a default, so callers
 * pass only what applies.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

data class MusicOriginInput(
    val busFrom: String = "",
    val musicModel: MusicModel? = null,
    val tabName: String? = null,
    val isAIMusic: Boolean? = null,
    val aIMusicId: String? = null,
    val favoriteTabName: String? = null
)
