/*
 * Panel state with defaults: the show animation is on, the selection reset wraps a default
 * SelectPovState in ConsumeOnce, the page is stamped with the time of construction, and there is
 * no mob data.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams

data class PovPanelUISceneStates(
    val showViewAnim: Boolean = true,
    val resetSelectPov: ConsumeOnce<SelectPovState> = ConsumeOnce(SelectPovState()),
    val page: PovPageState = InitialPovPage(System.currentTimeMillis()),
    val mobData: ShortVideoCommonParams? = null,
)
