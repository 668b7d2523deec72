/*
 * Turns callbacks from the link-mic layout pipeline into LayoutEvent objects and passes them to
 * callback properties on the owning CoHostLayoutAdapter. Pipeline-end and cleared callbacks reach
 * the owner only while its current arch type is CROSS. When the arch is about to leave CROSS,
 * LinkMicBizView and LinkMicBizViewAlt children are first detached from the window views of the
 * owner's render result, and only then is onArchWillChange fired. Errors and aborted updates both
 * become LayoutError on onLayoutUpdate. In debug mode, the success and error paths also send
 * ordered key/value lists to CoHostReporter.
 */
package app.ui

import android.graphics.Rect
import androidx.core.view.children
import alrelin.linkmic.common.MultiGuestLayoutExtra

/**
 * Keeps no state of its own. Layout type, render result and time are read from owner on each call.
 * Most events go to nullable callbacks on owner, so an event whose callback is unset is dropped.
 */
class ExternalLinkMicLayoutDelegate(
    val owner: CoHostLayoutAdapter
) : LinkMicLayoutListener {
    override fun setLayoutMuted(layoutKey: String, isLayoutMuted: Boolean) {
    }

    override fun waitLayoutPipelineEnd(
        renderResult: ExternalLinkMicLayoutRenderResult,
        source: LinkMicPipelineSource
    ) {
        // Read once, so the logged value and the CROSS check below use the same arch type.
        val currentLayout = owner.getLayoutType()
        Logger.info(TAG) {
            "onLayoutPipelineEndSuccess currentArchType=$currentLayout, renderResult=${renderResult.fullInfo.joinIdentifiers()}, source=$source"
        }
        // The check comes after the log, so callbacks in other arch types are still logged but
        // send no LayoutPipelineEndSuccess and no debug report.
        if (currentLayout != LayoutArchType.CROSS) return
        owner.onSwitchRequest?.invoke(LayoutPipelineEndSuccess(renderResult, source))
        // The debug report is an ordered list of string pairs, and its time value comes from
        // owner.getCurrentTime.
        if (CoHostDebugConfig.isDebugMode()) {
            val list = ArrayList<Pair<String, String>>()
            list.add(Pair("time", owner.getCurrentTime()))
            list.add(Pair("desc", "sdk layout callback success"))
            list.add(Pair("func", "onLayoutPipelineEndSuccess"))
            list.add(Pair("param renderResult", renderResult.fullInfo.joinIdentifiers()))
            CoHostReporter.getInstance().report(list)
        }
    }

    override fun onGuestListChanged(
        layoutState: LayoutState,
        spotList: List<LayoutPosition>,
        extra: MultiGuestLayoutExtra,
        source: LinkMicPipelineSource,
    ) {
        Logger.info(TAG) { "onLayoutInfoUpdated layoutState=${layoutState} spotList=$spotList, source=$source" }
        // Sent whatever the current arch type is, unlike the pipeline-end and cleared events.
        owner.onPositionUpdate?.invoke(LayoutInfoUpdated(layoutState, spotList, extra, source))
    }

    override fun onGuestExtraChanged(
        extra: MultiGuestLayoutExtra,
        cohostExtra: String,
        source: LinkMicPipelineSource,
    ) {
        // Extra changes are only logged and never reach the owner.
        Logger.info(TAG) { "onLayoutExtraChanged newExtra=$extra, cohostExtra=$cohostExtra, source=$source" }
    }

    override fun onLayoutArchWillChange(
        oldArch: LayoutArchType,
        newArch: LayoutArchType,
        source: LinkMicPipelineSource,
    ) {
        Logger.info(TAG) { "onLayoutArchWillChange new=${newArch} old=$oldArch source=$source" }
        // Leaving the cross layout: take the business views out of the window views
        if (newArch != LayoutArchType.CROSS) {
            // If the render result, its fullInfo or its windowViews is null, the removal is
            // skipped and the arch event still fires.
            owner.getRenderResult()?.let {
                it.fullInfo?.windowViews?.forEach { windowView ->
                    windowView.children.toList().forEach { view ->
                        if (view is LinkMicBizView || view is LinkMicBizViewAlt) {
                            view.removeFromParent()
                            Logger.debug(TAG) {
                                "remove bizView=$view"
                            }
                        }
                    }
                }
            }
        }
        // Fired after the removal, so listeners see window views without business views.
        owner.onArchWillChange?.invoke(LayoutArchChange(newArch, oldArch, source))
    }

    override fun onLayoutSwapped(
        oldArch: LayoutArchType,
        newArch: LayoutArchType,
        source: LinkMicPipelineSource,
    ) {
        Logger.info(TAG) { "onLayoutArchDidChanged new=${newArch} old=$oldArch source=$source" }
        // Uses the same new/old order as the will-change event.
        owner.onArchDidChange?.invoke(LayoutArchChange(newArch, oldArch, source))
    }

    override fun onLayoutMoved(layoutKey: String) {
        Logger.info(TAG) { "onLayoutDidBegin layoutKey=$layoutKey" }
    }

    override fun onLayoutRemoved(layoutKey: String) {
        Logger.info(TAG) { "onLayoutWillBegin layoutKey=$layoutKey" }
        // Layout removal is the only per-key callback that reaches the owner; it calls a method on
        // owner rather than a nullable callback.
        owner.onLayoutRemoved()
    }

    override fun onLayoutAdded(layoutKey: String) {
        Logger.info(TAG) { "onLayoutDidEnd layoutKey=$layoutKey" }
    }

    override fun onLayoutListChanged(
        linkMicWindowView: List<LinkMicWindowView>,
        source: LinkMicPipelineSource,
    ) {
        Logger.info(TAG) { "onOnlyWindowExtraChanged linkMicWindowView=${linkMicWindowView}, source=$source" }
    }

    override fun onLayoutReset() {
    }

    override fun onLayoutWillEnd(layoutKey: String) {
        Logger.info(TAG) { "onLayoutWillEnd layoutKey=$layoutKey" }
    }

    override fun computeLayoutBounds(
        linkMicWindowView: LinkMicWindowView,
        rect: Rect, source: LinkMicPipelineSource
    ): Rect {
        Logger.info(TAG) { "onLinkMicWindowWillChangeFrame window=$linkMicWindowView rect=$rect, source=$source" }
        // Returns the proposed rect unchanged, so the pipeline keeps its own frame for the window.
        return rect
    }

    override fun onPipelineWillStart(
        layoutModel: LinkMicLayoutModel,
        source: LinkMicPipelineSource
    ): LinkMicLayoutModel {
        Logger.info(TAG) { "onPipelineWillStart layoutModel=$layoutModel" }
        Logger.info(TAG) { "onPipelineWillStart  new inset top=${layoutModel.inset?.top}, source=$source" }
        // The same model instance is logged before and after this listener runs and is then
        // returned, so the two inset logs bracket the listener.
        owner.onPipelineStart?.invoke(LayoutPipelineWillStart(layoutModel, source))
        Logger.info(TAG) { "onPipelineWillStart new inset top=${layoutModel.inset?.top}" }
        return layoutModel
    }

    override fun onLayoutCleared(
        renderResult: ExternalLinkMicLayoutRenderResult,
        source: LinkMicPipelineSource
    ) {
        val currentLayout = owner.getLayoutType()
        // Here the CROSS check comes before the log, so cleared callbacks in other arch types
        // leave no trace.
        if (currentLayout != LayoutArchType.CROSS) return
        Logger.info(TAG) {
            "onLayoutDidChanged currentArchType=$currentLayout, renderResult=${renderResult.fullInfo.joinIdentifiers()}, source=$source"
        }
        // The cleared result goes to onSwitchResult, while the pipeline end goes to
        // onSwitchRequest.
        owner.onSwitchResult?.invoke(LayoutDidChanged(renderResult, source))
        if (CoHostDebugConfig.isDebugMode()) {
            val list = ArrayList<Pair<String, String>>()
            list.add(Pair("time", owner.getCurrentTime()))
            list.add(Pair("desc", "sdk layout callback with stream state success, goto add business ui"))
            list.add(Pair("func", "onLayoutDidChanged"))
            list.add(Pair("param renderResult", renderResult.fullInfo.joinIdentifiers()))
            CoHostReporter.getInstance().report(list)
        }
    }

    override fun onLayoutError(errorCode: Int, msg: String, source: LinkMicPipelineSource) {
        Logger.error(TAG) { "onLayoutError errorCode=$errorCode msg=$msg source=$source" }
        val event = LayoutError(errorCode, msg, source)
        // Errors go to onLayoutUpdate and not to the switch callbacks.
        owner.onLayoutUpdate?.invoke(event)
        if (CoHostDebugConfig.isDebugMode()) {
            val list = ArrayList<Pair<String, String>>()
            list.add(Pair("time", owner.getCurrentTime()))
            list.add(Pair("desc", "layout error"))
            list.add(Pair("func", "onLayoutError"))
            list.add(Pair("param errorCode", errorCode.toString()))
            list.add(Pair("param msg", msg))
            // A missing sourceInfo is reported as an empty name, so every value stays a String.
            list.add(Pair("param source", source.sourceInfo?.name ?: ""))
            CoHostReporter.getInstance().report(list)
        }
    }

    override fun onLayoutUpdateAbort(errorCode: Int, msg: String, source: LinkMicPipelineSource) {
        Logger.error(TAG) { "onLayoutUpdateAbort code=$errorCode, msg=$msg source=$source" }
        val event = LayoutError(errorCode, msg, source)
        // Aborts reuse LayoutError, so listeners cannot tell them from errors by type, and aborts
        // send no debug report.
        owner.onLayoutUpdate?.invoke(event)
    }

    companion object {
        private const val TAG = "cohostExternalLinkMicLayoutDelegate"
    }
}
