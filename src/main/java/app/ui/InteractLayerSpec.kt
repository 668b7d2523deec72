/*
 * Registers the interaction layer's elements in order when the spec is built, mixing plain,
 * placeholder and groupable entries, many with a factory for their own spec. Two elements get
 * custom setup: a container spec bound to three groups, and an element whose scene observers and
 * attach hook pass the attached value to the layer context. enableWidgetPlaceholderOpt maps twelve
 * ids to runtime flags.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting
import com.bytedance.android.livesdk.setting.LiveInteractViewRemoveSettingV2
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

class InteractLayerSpec(context: LayerContext) : LayerSpecImpl(context) {
    init {
        placeholderElement(R.id.gqw)
        element(R.id.bmn)
        element(R.id.bml)
        element(R.id.y2i)
        element(R.id.kg7)
        placeholderElement(R.id.pyw)
        element(R.id.nhd)
        placeholderElement(R.id.ori)
        placeholderElement(R.id.isd)
        // 观众心愿
        placeholderElement(R.id.viewer_wishes_container) { ViewerWishesDecorationSpec(it) }
        element(R.id.vwi)
        groupableElement(R.id.kh7) { ShowHaloElementSpec(it) }
        ElementIds.placeholderGroupableElement(this, R.id.p9u) { OthersLikeWidgetSpec(it) }
        ElementIds.placeholderGroupableElement(this, R.id.u1b) { SelfLikeWidgetSpec(it) }
        // The container spec is built from the layer context, bound to its three group ids, then
        // handed to registerElement through also.
        InteractContainerSpec(context).apply {
            bindGroups(
                CollectionUtils.setOf(
                    arrayOf(InteractElementIds.CONTAINER_GROUP, ElementIds.INTERACT_GROUP, ElementIds.LINK_GROUP)
                )
            )
        }.also(::registerElement)
        ElementIds.placeholderGroupableElement(this, R.id.fwx) { DrawGuessCanvasWidgetSpec(it) }
        groupableElement(R.id.g29) { SelectableReactionSpec(it) }
        ElementIds.placeholderGroupableElement(this, R.id.mlf) { LiveRoomStickerSpec(it) }
        ElementIds.placeholderGroupableElement(this, R.id.mn7) { HybridContainerSpec(it) }
        ElementIds.placeholderGroupableElement(this, R.id.mce) { LiveDecorationSpec(it) }
        placeholderElement(R.id.pjz)
        registerElement(KeyedGroupableElement(R.id.mdx))
        // mnr is registered only when the removal setting does not list it; its case in
        // enableWidgetPlaceholderOpt stays either way.
        if (!LiveInteractViewRemoveSettingV2.isViewRemoved(R.id.mnr)) {
            ElementIds.placeholderGroupableElement(this, R.id.mnr) { LiveSubscribeTimeStickerSpec(it) }
        }
        groupableElement(R.id.b1t) { CommonRedPointSpec(it) }

        // This element is built inline so it can carry three scene observers and an onAttach hook
        // before registration.
        ElementSpecImpl(R.id.jc9).apply {
            addSceneObserver(SurfaceCreateObserver())
            addSceneObserver(FirstFrameObserver())
            addSceneObserver(VideoSceneObserver(context, this@apply))
            // The attach argument goes to context.onVideoSurfaceAttached, which is how the layer
            // context receives it.
            onAttach {
                context.onVideoSurfaceAttached(it)
            }
        }.also(::registerElement)

        placeholderElement(R.id.i_9) {
            // This factory ignores its argument and passes the layer spec itself and the layer
            // context instead.
            LiveFullSlideContainerSpec(this, context)
        }
        ElementIds.placeholderGroupableElement(this, R.id.ljx) {
            KaraokeHoverBallSpec(it)
        }
    }

    /**
     * Ids with no case get false, including placeholder ids such as isd, viewer_wishes_container
     * and mn7.
     */
    override fun enableWidgetPlaceholderOpt(elementId: Int): Boolean = when (elementId) {
        R.id.gqw -> WidgetPlaceholderOptSetting.enableEndWidgetContainerOpt()
        R.id.pyw -> WidgetPlaceholderOptSetting.enablePkContainerOpt()
        R.id.ori -> WidgetPlaceholderOptSetting.enableNormalInteractWindowContainerOpt()
        R.id.p9u -> WidgetPlaceholderOptSetting.enableOthersLikeWidgetContainerOpt()
        R.id.u1b -> WidgetPlaceholderOptSetting.enableSelfLikeWidgetContainerOpt()
        R.id.fwx -> WidgetPlaceholderOptSetting.enableDrawGuessCanvasWidgetContainerOpt()
        R.id.mlf -> WidgetPlaceholderOptSetting.enableLiveRoomStickerContainerOpt()
        R.id.mce -> WidgetPlaceholderOptSetting.enableLiveDecorationContainerOpt()
        R.id.mnr -> WidgetPlaceholderOptSetting.enableLiveSubscribeTimeStickerContainerOpt()
        R.id.i_9 -> WidgetPlaceholderOptSetting.enableFullVideoLayoutOpt()
        R.id.ljx -> WidgetPlaceholderOptSetting.enableKaraokeHoverBallContainerOpt()
        R.id.pjz -> WidgetPlaceholderOptSetting.enablePcsAudienceDslDecoration()
        else -> false
    }
}
