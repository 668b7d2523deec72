/*
 * Holds the camera effect carousel's UI state as one immutable value. Most fields are nullable
 * ConsumeOnce wrappers that default to null, so a copy only needs to set the events that changed;
 * recordCenterColorType defaults to WHITE and grayOut to false.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.Pair

data class CameraEffectCarouselStates(
    val effectListWithDefaultPosition:
        ConsumeOnce<Pair<List<IconHolder7>, Int>>?=null,
    val relayoutEvent: ConsumeOnce<Boolean>?=null,
    val loadingState: ConsumeOnce<CarouselElementLoading>?=null,
    val marginState: ConsumeOnce<Pair<Int, Boolean>>?=null,
    val selectEffectWithApplyAndMobClick:
        ConsumeOnce<ValueTriple<Int, Boolean, Boolean>>?=null,
    val recordCenterColorType: RecordCenterColorType =
        RecordCenterColorType.WHITE,
    val selectEffectCheckDownloaded:
        ConsumeOnce<ValueTriple<IconHolder7, Boolean, Int>>? = null,
    val applyDownloadedEffectSuccess: ConsumeOnce<Effect>? = null,
    val grayOut: Boolean = false,
    val feedPropPinId: ConsumeOnce<String>? = null
)
