/*
 * Immutable state for the front slot scene; every event field is a ConsumeOnce wrapper except
 * scaleEdgeLightEvent, and only shortVideoContext plus four ConsumeOnce fields lack defaults.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

data class FrontSlotSceneStates(
    val shortVideoContext: ShortVideoContext,
    val openEdgeLightEvent: ConsumeOnce<EdgeLightOpenEvent>? = null,
    val scaleEdgeLightEvent: ScaleEdgeLightEvent? = null,
    val changeColorEvent: ConsumeOnce<Int>,
    val needDuet: ConsumeOnce<Boolean?>,
    val closeFlashNeedAnim: ConsumeOnce<Boolean?>,
    val updateLightConfigWithAnim: ConsumeOnce<EdgeLightState?>? = null,
    val showEdgeLight: ConsumeOnce<Boolean?>,
)
