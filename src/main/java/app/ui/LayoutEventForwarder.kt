/*
 * Receives layout pipeline callbacks, updates state on the shared LayoutLayerProxy session, and
 * passes each event on to the session's dispatcher. For most events the code does the same thing:
 * it logs, takes a snapshot of the dispatcher's callbacks, and calls each one whose config arch
 * type matches the event. When the event's arch type is Unknown, every callback is called. The
 * single layoutListener is called last. onConfig turns the incoming LayoutModel into an external
 * layout object that listeners may edit, then writes their edits back into the same model.
 * onRenderAck also moves container child views to frames that listeners may rewrite in a chain.
 */
package app.ui

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.children
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPostSeiWhenParentNoReady
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.MultiGuestLayoutExtra_ProtoEncoder
import alrelin.linkmic.common.MultiGuestLayoutNonSeiExtra_ProtoEncoder

/**
 * 布局事件转发器：实现 LayoutInfoListener 的回调，记录日志并转发到 session 的分发器。
 */
internal class LayoutEventForwarder(private val session: LayoutLayerProxy) : LayoutInfoListener {

    /**
     * Gets its result by mutating and returning the same model instance, not a copy. It builds an
     * ExternalWillStartLinkMicLayout from the model and hands it to the matching callbacks, then
     * to layoutListener. It then copies every field of that object back into the model, so any
     * listener edit to layout id, key, ratio, windows, container, insets or extras takes effect in
     * what is returned.
     */
    override fun onConfig(archType: LinkArchType, model: LayoutModel, source: PipelineSource): LayoutModel {
        // The AudienceState progress hook runs before any logging or listener work, and only when
        // a data channel exists.
        session.hostConfig.host.dataChannel?.get(AudienceState::class.java)?.onProgress()
        val newSwitchId = source.switchId
        session.logMessage("onPipelineWillStart: $archType layout_key=${model.layoutKey}, layoutId=${model.layoutId}, $newSwitchId")
        session.tryRegisterAnchorRenderView("onPipelineWillStart")
        // Session listeners are told before the external layout object is built, so they see the
        // model as it arrived.
        session.listeners.toList().onEach { it.onPipelineWillStart() }
        // Each window is mapped under its original key, so the write-back further down can find
        // the matching source window by that key.
        val anchor = ExternalWillStartLinkMicLayout(
            layoutId = model.layoutId,
            layoutKey = model.layoutKey,
            ratioTime = model.ratioTime,
            layoutWindows = model.layoutWindows
                .mapValues { (_, v) ->
                    ExternalWillStartLinkMicLayoutWindow(
                        zOrder = v.zOrder, spotId = v.spotId, right = v.right, bottom = v.bottom,
                        radius = v.radius, businessId = v.businessId, configId = v.configId,
                        uiPos = v.uiPos, contentLinkMicId = v.contentLinkMicId, openpos = v.openpos,
                        nonSeiExtra = v.nonSeiExtra?.toPosIdentity(),
                        cohostExtra = v.cohostExtra, spotExtra = v.spotExtra.posExtra?.getSpotExtra(),
                        spotNonSeiExtra = v.spotExtra.spotNonSeiExtra?.getSpotNonSeiExtra(),
                        bizSource = v.spotExtra.bizSource
                    ) },
            ratio = model.ratio, consumerList = model.consumerList,
            layoutContainer = ExternalLinkMicLayoutContainer(model.layoutContainer.mode, model.layoutContainer.size),
            customInsets = model.customInsets?.let { LayoutInset(it.left, it.top, it.right, it.bottom) },
            multiGuestLayoutExtra = model.layoutExtra.extra?.getLayoutExtra(),
            cohostLayoutExtra = model.layoutExtra.cohostExtra,
            multiGuestLayoutNonSeiExtra = model.layoutExtra.nonSei?.getLayoutNonSeiExtra()
        )
        // The incoming uiPos of every window is zeroed unless the session flag is enabled or the
        // source's bizSource contains "FromSei". For example, with the flag false and bizSource
        // "FromServer", every window reaches listeners with uiPos 0.0. With bizSource "XFromSei",
        // the values are kept.
        if (!(session.isEnabledFlag || source.bizSource.contains("FromSei"))) {
            anchor.layoutWindows.values.forEach { w -> w.uiPos = 0.0 }
        }
        // The callbacks are iterated over a list copy, so changes to the registration collection
        // during a call do not affect this pass. Each call is wrapped in its own try, so one
        // throwing callback is logged and the rest still run.
        session.dispatcher.callbacks.toList()
            .filter { (_, config) -> config.linkArchType == archType || archType == LinkArchType.Unknown }
            .onEach { (l, _) ->
                try {
                    l.onLayoutInfoWillStart(anchor, source.toLayoutSource())
                } catch (e: Exception) {
                    session.dispatcher.tag.logDebugE("call back [onPipelineWillStart] exception", e)
                }
            }
        // layoutListener is called outside any try, so an exception from it leaves this method
        // before the model is updated.
        session.dispatcher.layoutListener?.onLayoutInfoWillStart(anchor, source.toLayoutSource())
        // Listener-edited windows are converted back to LayoutWindow. spotExtra is not carried on
        // the external window, so it is taken from the original model window with the same key. If
        // that key is absent, an all-null SpotExtraHolder is used.
        val updatedWindows = anchor.layoutWindows.mapValues { (key, w) ->
            LayoutWindow(
                w.spotId, w.right, w.bottom, w.radius, w.businessId,
                w.configId, w.uiPos, w.contentLinkMicId, w.openpos,
                w.nonSeiExtra?.toPosIdentityKey(),
                model.layoutWindows[key]?.spotExtra ?: SpotExtraHolder(null, null, null),
                w.cohostExtra, w.zOrder
            )
        }
        model.layoutId = anchor.layoutId
        model.layoutKey = anchor.layoutKey
        model.ratioTime = anchor.ratioTime
        model.layoutWindows = updatedWindows
        model.ratio = anchor.ratio
        model.consumerList = anchor.consumerList
        model.layoutContainer = LayoutSize2(anchor.layoutContainer.mode, anchor.layoutContainer.size)
        model.customInsets = anchor.customInsets?.let { LayoutGuestSpot(it.left, it.top, it.right, it.bottom) }
        // Layout extras are re-encoded from the listener-visible message objects to JSON with the
        // generated proto encoders. Edits to those objects therefore persist in the model.
        model.layoutExtra = LinkMicLayoutExtra(
            extra = anchor.multiGuestLayoutExtra.toProtoJson(MultiGuestLayoutExtra_ProtoEncoder()),
            cohostExtra = anchor.cohostLayoutExtra,
            nonSei = anchor.multiGuestLayoutNonSeiExtra.toProtoJson(MultiGuestLayoutNonSeiExtra_ProtoEncoder())
        )
        if (model != model) {
            session.tag.logInfo("onPipelineWillStart: layout model has changed, new: $model")
        }
        // The holder is updated only when present, but the method returns the model either way.
        session.layoutHolder?.layoutModel = model
        return model
    }

    /**
     * Logs the error, optionally drops cached SEI state, and then posts a LayoutErrorTask to the
     * main thread. The reset runs synchronously first, so the task never sees the SEI state from
     * before the reset.
     */
    override fun onStart(archType: LinkArchType, ucl: LayoutErrorInfo, source: PipelineSource) {
        session.logMessage("onLayoutError:$archType ${ucl.left} ${ucl.right}, ${source.switchId}")
        // SEI state is cleared only when the remote setting is enabled and the source's bizSource
        // contains "FromSei". All other errors keep the cached extras, the last layout state and
        // the pending SEI info.
        val shouldReset = LinkMicPostSeiWhenParentNoReady.isEnable() && source.bizSource.contains("FromSei")
        if (shouldReset) {
            session.seiExtras = EmptySeiExtras
            session.lastLayoutState = null
            session.pendingSeiInfo = null
        }
        executeOnMain(LayoutErrorTask(session, archType, ucl, source))
    }

    override fun onStateChange(archType: LinkArchType, s: String, source: PipelineSource) {
        val newSwitchId = source.switchId
        session.logMessage("onLayoutWillEnd: $archType $s, $newSwitchId")
        val provider = session.layoutViewProvider
        if (provider != null) {
            provider.logTag.logInfo("onLayoutLayerWillEnd: render view end layout")
            // Every render window holder is told that layout ends before the dispatcher forwards
            // the state change.
            provider.renderWindows.forEach { (_, item) -> item.holder.onLayoutEnd() }
        }
        session.dispatcher.onStateChange(archType, s, source)
    }

    /**
     * Clears the layout snapshot, resets session layout state, and when allowed releases the
     * container views. Only after that does it forward the event to the dispatcher.
     */
    override fun onError(archType: LinkArchType, s: String, source: PipelineSource) {
        session.logMessage("onLayoutDidEnd: $archType $s, ${source.switchId}")
        session.layoutSnapshot = null
        val linkState = session.hostConfig.linkState
        // This evaluates to true only when linkState is 2. Every other value, including 0 and 4,
        // gives false and keeps the containers.
        val cleared = linkState != 0 && linkState != 4 && linkState == 2
        session.clearLayoutState(cleared)
        val provider = session.layoutViewProvider
        if (provider != null) {
            provider.logTag.logInfo("onLayoutLayerDidEnd: release layout container: $cleared")
            if (cleared) {
                provider.layoutContainer?.let { view -> view.removeFromParent(); provider.layoutContainer = null }
                // The non-SEI container reference and layoutKey are cleared whether or not the
                // view could be detached. layoutKey is reset only when this container existed.
                provider.layoutContainerNonSei?.let { view ->
                    if (provider.isViewDetachable(view)) view.removeFromParent()
                    provider.layoutContainerNonSei = null
                    provider.layoutKey = 0L
                }
                // The layer view entry is removed under the current layerId before that id is
                // reset to 0L, so the correct entry is dropped.
                provider.layerViews.remove(provider.layerId)
                provider.layerId = 0L
            }
        }
        session.dispatcher.onError(archType, s, source)
    }

    override fun onReconnect(archType: LinkArchType, s: String, source: PipelineSource) {
        session.logMessage("onLayoutWillBegin: $archType $s, ${source.switchId}")
        // The AudienceState warning hook fires and the anchor render view registration is retried
        // before the dispatcher is told that layout begins.
        session.hostConfig.host.dataChannel?.get(AudienceState::class.java)?.onWarning()
        session.tryRegisterAnchorRenderView("onLayoutWillBegin")
        session.dispatcher.onReconnect(archType, s, source)
    }

    override fun onLayoutDidBegin(archType: LinkArchType, s: String, source: PipelineSource) {
        session.logMessage("onLayoutDidBegin: $archType $s, ${source.switchId}")
        session.dispatcher.onLayoutDidBegin(archType, s, source)
    }

    /**
     * Stores the new key info and open positions on the session, then builds an InteractionRequest
     * and spot infos for the dispatcher. If building or dispatching throws, the error is only
     * logged, and layoutKeyInfo and positionInfos keep their new values.
     */
    override fun onOpenPositionsChanged(archType: LinkArchType, info: LayoutKeyInfo, list: MutableList<LayoutPosition>, source: PipelineSource) {
        val stringBuilderNewBuilder = StringBuilder().append("onLayoutInfoUpdated: archType:").append(archType).append(", source:")
        stringBuilderNewBuilder.append(source.switchId)
        stringBuilderNewBuilder.append(", layout_key:").append(info.layoutKey)
        stringBuilderNewBuilder.append(", spot_size:").append(list.size)
        session.logMessage(stringBuilderNewBuilder.toString())
        session.lastUpdateTime(source.switchId)
        session.tryRegisterAnchorRenderView("onLayoutInfoUpdated")
        session.layoutKeyInfo = info
        session.positionInfos = list
        // Listeners are notified after layoutKeyInfo and positionInfos are set, so they observe
        // the updated values.
        session.listeners.toList().onEach { it.onOpenPositionsChanged() }
        try {
            val interactionRequest = InteractionRequest(
                layoutId = info.layoutId,
                layoutKey = info.layoutKey,
                layoutExtra = info.layoutExtra?.getLayoutExtra(),
                ratio = info.ratio,
                nonSeiExtra = info.nonSei?.getLayoutNonSeiExtra()
            )
            val adaptedWindows = list.map { it.toSpotInfo() }
            session.spotInfos = adaptedWindows
            // Only the extra inside an existing snapshot is refreshed. Nothing is written when
            // there is no snapshot.
            session.layoutSnapshot?.fullInfo?.layoutExtra?.extra = info.layoutExtra
            session.dispatcher.onLayoutInfoUpdated(archType, interactionRequest, adaptedWindows, info.layoutExtra?.getLayoutExtra(), source)
        } catch (e: Throwable) {
            session.tag.logError("onLayoutInfoUpdated error: " + e.message)
        }
    }

    /**
     * Sends two separate notifications to the same matching callbacks: window extra changes with
     * the resolved spot views, then guest extra changes.
     */
    override fun onMembersChanged(archType: LinkArchType, list: MutableList<LinkMicLayoutRenderWindowInfo>, extra: LinkMicLayoutExtra?, source: PipelineSource) {
        session.logMessage("onOnlyExtraChanged")
        // Windows with no spot view are dropped. When there is no view provider, the list is
        // empty, but callbacks are still invoked.
        val renderViews = list.mapNotNull { renderWindowInfo -> session.layoutViewProvider?.getSpotView(renderWindowInfo) }
        session.dispatcher.callbacks.toList()
            .filter { (_, config) -> config.linkArchType == archType || archType == LinkArchType.Unknown }
            .onEach { (l, _) ->
                try {
                    l.onWindowExtraChanged(renderViews, source.toLayoutSource())
                } catch (e: Exception) {
                    session.dispatcher.tag.logDebugE("call back [onWindowExtraChanged] exception", e)
                }
            }
        session.dispatcher.layoutListener?.onWindowExtraChanged(renderViews, source.toLayoutSource())
        // When extra is null, both guest extras are passed on as null.
        var multiGuestLayoutExtra: MultiGuestLayoutExtra? = null
        var cohostExtra: String? = null
        if (extra != null) {
            multiGuestLayoutExtra = extra.extra?.getLayoutExtra()
            cohostExtra = extra.cohostExtra
        }
        session.dispatcher.callbacks.toList()
            .filter { (_, config) -> config.linkArchType == archType || archType == LinkArchType.Unknown }
            .onEach { (l, _) ->
                try {
                    l.onGuestExtraChanged(multiGuestLayoutExtra, cohostExtra, source.toLayoutSource())
                } catch (e: Exception) {
                    session.dispatcher.tag.logDebugE("call back [onOnlyExtraChanged] exception", e)
                }
            }
        session.dispatcher.layoutListener?.onGuestExtraChanged(multiGuestLayoutExtra, cohostExtra, source.toLayoutSource())
    }

    override fun onStop(archType: LinkArchType, ucl: LayoutErrorInfo, source: PipelineSource) {
        session.logMessage("onLayoutUpdateAbort:$archType ${ucl.left} ${ucl.right}, ${source.switchId}")
        session.dispatcher.onStop(archType, ucl, source)
    }

    /**
     * The order is audience state, then the invite callback with the new layoutId, then session
     * listeners and the composite layout update. Next come view repositioning and the optional
     * global layout listener, and finally onLayoutCommitted to the matching callbacks.
     */
    override fun onRenderAck(archType: LinkArchType, result: LinkMicLayoutRenderResult, source: PipelineSource) {
        session.logMessage("onPipelineEndSuccess, ${source.switchId}, $archType result:${result.fullInfo.renderWindows.map { it.toJson() }}")
        session.hostConfig.host.dataChannel?.get(AudienceState::class.java)?.onPipelineEnded()
        session.inviteCallback?.onSuccess(result.layoutInfo.layoutId)
        val renderLayout = session.buildRenderLayout(result)
        session.listeners.toList().onEach { it.onLayoutPipelineEnd(result) }
        session.updateSingleRenderCompositeLayout(result)
        val provider = session.layoutViewProvider
        if (provider != null) {
            provider.updateRenderViews("onPipelineEndSuccess")
            val layoutContainer = provider.containerView()
            if (layoutContainer != null) {
                layoutContainer.children.forEach { view ->
                    if (view is LinkMicContainerView) {
                        val spotView = view.externalLinkMicWindowView
                        if (spotView != null) {
                            // A child with no origin rect starts from an empty Rect.
                            val originRect: Rect = view.originRect ?: Rect()
                            var modifiedRect: Rect = originRect
                            // The frame passes through the callbacks as a chain: each one receives
                            // the previous result. For example, an origin of (0,0,100,100) that A
                            // changes to (0,0,200,100) stays (0,0,200,100) if B then throws, and a
                            // null return from layoutListener also keeps it.
                            session.dispatcher.callbacks.toList()
                                .filter { (_, config) -> config.linkArchType == archType || archType == LinkArchType.Unknown }
                                .onEach { (l, _) ->
                                    try {
                                        modifiedRect = l.onLayoutWindowWillChangeFrame(spotView, modifiedRect, source.toLayoutSource())
                                    } catch (e: Exception) {
                                        session.dispatcher.tag.logDebugE("call back [onLinkMicWindowWillChangeFrame] exception", e)
                                    }
                                }
                            session.dispatcher.layoutListener
                                ?.onLayoutWindowWillChangeFrame(spotView, modifiedRect, source.toLayoutSource())
                                ?.let { modifiedRect = it }
                            if (originRect != modifiedRect) session.tag.logInfo("onLinkMicWindowWillChangeFrame: $originRect -> $modifiedRect")
                            val candidateRect: Rect = modifiedRect
                            // Params change only when the final rect passes isViewAttached and
                            // differs from the rect derived from the view's current layout params.
                            // This avoids a relayout when nothing moved.
                            if (candidateRect.isViewAttached() && candidateRect != view.layoutParams.getLayoutParams()) {
                                spotView.shapeDescriptor.left = candidateRect
                                val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
                                candidateRect.let { rect ->
                                    layoutParams?.leftMargin = rect.left
                                    layoutParams?.topMargin = rect.top
                                    layoutParams?.width = rect.width()
                                    layoutParams?.height = rect.height()
                                }
                                // The hook runs before the params are reassigned. Reassigning them
                                // through the setter is what makes Android request a new layout.
                                beforeLayoutParamsChange(view)
                                view.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }
            // The global layout listener is registered only while an invite callback exists. It is
            // keyed by this result's layoutId, and it is also passed to trackGlobalLayoutListener.
            if (session.inviteCallback != null) {
                val revisionId = result.layoutInfo.layoutId
                val root = provider.containerView()
                if (root != null) {
                    val newRef = PipelineGlobalLayoutListener(session, revisionId)
                    root.viewTreeObserver
                        ?.also { it.addOnGlobalLayoutListener(newRef) } // 注册监听
                        ?.also { trackGlobalLayoutListener(it, newRef, ViewTreeObserver.OnGlobalLayoutListener::class.java) }
                }
            }
        }
        // Callbacks receive the render layout built before the views were repositioned.
        session.dispatcher.callbacks.toList()
            .filter { (_, config) -> config.linkArchType == archType || archType == LinkArchType.Unknown }
            .onEach { (l, _) ->
                try {
                    l.onLayoutCommitted(renderLayout, source.toLayoutSource())
                } catch (e: Exception) {
                    session.dispatcher.tag.logDebugE("call back [onLayoutPipelineEndSuccess] exception", e)
                }
            }
        session.dispatcher.layoutListener?.onLayoutCommitted(renderLayout, source.toLayoutSource())
    }

    override fun onSwap(archType: LinkArchType, from: LinkArchType, source: PipelineSource) {
        session.tag.logInfo("onLayoutArchTypeWillSwitch: $archType -> $from, ${source.switchId}")
        session.dispatcher.onSwap(archType, from, source)
    }

    override fun onArchTypeDidSwitch(archType: LinkArchType, to: LinkArchType, source: PipelineSource) {
        session.tag.logInfo("onLayoutArchTypeDidSwitch: $archType -> $to, ${source.switchId}")
        session.dispatcher.onArchTypeDidSwitch(archType, to, source)
    }

    /**
     * Builds a render layout from the result and sends onLayoutChanged to matching callbacks and
     * then to layoutListener. Unlike onRenderAck, it touches no views and no session state.
     */
    override fun onMessage(archType: LinkArchType, result: LinkMicLayoutRenderResult, source: PipelineSource) {
        session.logMessage("onLayoutDidChanged, ${source.switchId}, $archType result:${result.fullInfo.renderWindows.map { it.toJson() }}")
        val renderLayout = session.buildRenderLayout(result)
        session.dispatcher.callbacks.toList()
            .filter { (_, config) -> config.linkArchType == archType || archType == LinkArchType.Unknown }
            .onEach { (l, _) ->
                try {
                    l.onLayoutChanged(renderLayout, source.toLayoutSource())
                } catch (e: Exception) {
                    session.dispatcher.tag.logDebugE("call back [onLayoutDidChanged] exception", e)
                }
            }
        session.dispatcher.layoutListener?.onLayoutChanged(renderLayout, source.toLayoutSource())
    }
}
