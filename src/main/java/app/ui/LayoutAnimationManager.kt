/*
 * Coordinates layout-switch animations for a link-mic room by tying each layout update to the
 * callbacks that later report its result. startLayoutAnimation queues at most one local effect
 * task and one remote task, both tagged with the new layout key, and then asks the room state to
 * apply the layout. PipelineEndListener and MixStreamListener read this manager's task lists and
 * remove and run the tasks whose key matches a finished pipeline or incoming mix-stream data. The
 * runtime type of the room's render view or room state decides which hooks apply. release
 * unregisters what init registered and drops all pending tasks and listeners.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONException
import org.json.JSONObject

class LayoutAnimationManager(
    source: LinkRoomController,
    session: LinkMicSession6,
) : LinkMicReleasable {

    val source: LinkRoomContext = source
    val session: LinkMicLayoutSession = session

    /**
     * Registered state listeners. The copy-on-write set ignores duplicate adds and lets callers
     * iterate while others add or remove. release empties it.
     */
    val listeners: CopyOnWriteArraySet<LinkMicStateListener> = CopyOnWriteArraySet()

    /**
     * Pending local effect tasks. startLayoutAnimation leaves at most one here, and
     * PipelineEndListener removes and runs those whose layout key matches a finished pipeline.
     */
    val effectTasks = mutableListOf<EffectAnimationTask>()
    /**
     * Pending remote tasks, with at most one left after each startLayoutAnimation.
     * MixStreamListener removes and runs those whose layout key matches incoming mix-stream data.
     */
    val remoteTasks = mutableListOf<LinkMicTaskBase>()

    /**
     * Listeners built by factories that receive this manager. release reads
     * compositeListener.value again to unregister it, so it relies on getting the same instance
     * that init registered.
     */
    val compositeListener: DeferredValue<LinkMicStateListener> =
        LazyFactory.create(CreateCompositeListener(this))
    val pipelineEndListener: DeferredValue<LayoutObserver> =
        LazyFactory.create(PipelineListenerFactory(this))
    val mixListener: DeferredValue<MixListener> = LazyFactory.create(
        MixStreamListenerFactory(this)
    )

    init {
        // The render view's type picks the hooks. A LinkSessionListener gets only the composite
        // listener. A LayoutHost gets the pipeline-end observer, the mix listener when source
        // exposes a holder, and the composite listener through the session. Any other type
        // registers nothing.
        when (val renderView = source.renderView) {
            is LinkSessionListener -> renderView.addListener(compositeListener.value)
            is LayoutHost -> {
                renderView.subscribeObserver(pipelineEndListener.value)
                (source as? LinkMicAnimationHolder)?.holder?.addMixListener(
                    mixListener.value
                )
                session.applyRoomInfo(compositeListener.value)
            }
        }
    }

    override fun restore() {
        // A listener-style state restores itself. A layout host instead rebuilds normalized layout
        // items from its latest render result and hands them to the session, skipping the call
        // when there is no render result yet.
        when (val roomState = source.linkRoomState) {
            is LinkSessionListener -> {
                roomState.restore()
            }

            is LayoutHost -> {
                toLayoutItems(roomState.renderResult)?.let {
                    session.setSubscribers(it)
                }
            }
        }
    }

    override fun release() {
        when (val roomState = source.linkRoomState) {
            is LinkSessionListener -> {
                roomState.removeListener(compositeListener.value)
            }

            is LayoutHost -> {
                // Replaces the composite listener handed to the session in init with null.
                session.applyRoomInfo(null)
            }
        }
        // Pending tasks are dropped without being run.
        effectTasks.clear()
        remoteTasks.clear()
        listeners.clear()
    }

    override fun removeListener(listener: LinkMicStateListener) {
        listeners.remove(listener)
    }

    override fun addListener(listener: LinkMicStateListener) {
        listeners.add(listener)
    }

    /**
     * JSONException can come from the JSONObject.put calls that build the log line. Only a
     * LayoutHost room state acts; for other states only the log line is written.
     */
    @Throws(JSONException::class)
    override fun startLayoutAnimation(
        effectId: LayoutArchType,
        layoutInfo: ExternalLinkMicUpdateLayoutInfo,
        effectName: String,
        effectResPath: String,
        enableLocalAnimation: Boolean,
        placeHolderJson: JSONObject?,
        customAnimationJson: JSONObject?,
    ) {
        val newLayoutInfo = layoutInfo.config
        val newSpotList = layoutInfo.spots
        // Each spot is logged as {spot_id, value}, and value is null when the spot has no
        // identity.
        Logger.log(
            TAG,
            "startLayoutAnimation: layoutKey:${newLayoutInfo.layoutKey}, spotList:${
                newSpotList.map {
                    JSONObject().also { value ->
                        value.put(
                            "spot_id",
                            it.spotId
                        )
                        value.put("value", it.identity?.value)
                    }
                }
            }, effectId:$effectName, effectResPath:$effectResPath, enableLocalAnimation:$enableLocalAnimation"
        )
        when (val roomState = source.linkRoomState) {
            is LayoutHost -> {
                val currentLayoutInfo = roomState.layoutInfo
                val currentSpotList = roomState.spots
                // Deduplication only applies when the current state has a non-empty key and spot
                // list, the same key as the request and the same spot count. For example, key "k"
                // with 2 current spots against a request for "k" with 3 spots always proceeds.
                if (currentLayoutInfo != null
                    && currentSpotList != null
                    && currentLayoutInfo.layoutKey.isNotEmpty()
                    && currentSpotList.isNotEmpty()
                    && currentLayoutInfo.layoutKey == newLayoutInfo.layoutKey
                    && currentSpotList.size == newSpotList.size
                ) {
                    if (isSameSpotUpdate(
                            newSpotList,
                            currentSpotList
                        )
                    ) {
                        // 布局和各点位的路由信息都没有变化时，忽略本次更新
                        Logger.log(TAG, "startLayoutAnimation: same update info, ignore")
                        return
                    }
                }

                // A local effect animation is only built in single view mode, with local animation
                // enabled and a resource path that ResPathChecker accepts. Otherwise effectTasks
                // keeps whatever task was pending before.
                if (source.linkRoomConfig == ViewMode.SINGLE_VIEWMODE
                    && enableLocalAnimation
                    && ResPathChecker.isValid(effectResPath)
                ) {
                    // 就地构建一次布局动画
                    val localRenderLayoutInfo = ValueBox<List<LayoutItem2>?>().apply {
                        // The snapshot is captured before updateLayout runs, so it reflects the
                        // render result at request time. It is null when nothing has rendered.
                        element = toLayoutItems(roomState.renderResult)
                    }
                    val layoutAnimationTask = EffectLayoutTaskHolder(
                        newLayoutInfo,
                        LinkMicLayoutAnimationTaskCallback(
                            newLayoutInfo,
                            this,
                            effectName,
                            effectResPath,
                            localRenderLayoutInfo,
                            placeHolderJson,
                            customAnimationJson
                        )
                    )
                    Logger.log(
                        TAG,
                        "startLayoutAnimation: add effect layout animation task[${layoutAnimationTask.taskId}], layoutKey:${newLayoutInfo.layoutKey}"
                    )
                    // Clearing first leaves a single pending effect task, so a newer request
                    // replaces one whose pipeline result has not yet arrived.
                    effectTasks.clear()
                    effectTasks.add(layoutAnimationTask)
                }

                // Its element is only assigned when source has an animation holder, but the remote
                // task receives the box either way.
                val mixedStreamList = ValueBox<List<MixRegion>?>()
                (source as? LinkMicAnimationHolder)?.holder?.let {
                    // 1. 获取直播间编码参数
                    val resolution = it.layoutState.resolution
                    // 2. 获取直播间编码参数对应的画布宽高
                    val canvasWidth = resolution.width.toInt()
                    // toInt() truncates the encoder resolution to whole pixels, so 720.9 becomes
                    // 720.
                    val canvasHeight = resolution.height.toInt()
                    val mixStreamList = session.streamList
                    it.mixStream(
                        canvasWidth,
                        canvasHeight,
                        mixStreamList
                    )
                    // The same session.streamList that was just mixed is stored for the remote
                    // task.
                    mixedStreamList.element = mixStreamList
                }

                val customConditionTask = LinkMicTimedTask(
                    newLayoutInfo,
                    LinkMicRemoteAnimationTask(
                        newLayoutInfo,
                        this,
                        effectName,
                        effectResPath,
                        mixedStreamList,
                        placeHolderJson,
                        customAnimationJson
                    )
                )
                Logger.log(
                    TAG,
                    "startLayoutAnimation: add remote layout animation task, layoutKey:${newLayoutInfo.layoutKey}, taskId:${customConditionTask.taskId}"
                )
                // Both tasks are registered before updateLayout is called, so a pipeline-end or
                // mix-stream callback for this layout key can find them. As with effectTasks, only
                // the newest remote task is kept.
                remoteTasks.clear()
                remoteTasks.add(customConditionTask)

                (roomState as CoHostLayoutDelegate).updateLayout(
                    effectId,
                    layoutInfo,
                    TagDispatcher.create("startLayoutAnimation")
                )
            }
        }
    }

    override fun forwardLayoutEvent(
        appkey: String,
        subscribeList: List<LinkUser>,
        event: String,
        args: String?,
        isDownloadComplete: Boolean,
        placeHolderJson: JSONObject?,
        customAnimationJson: JSONObject?,
        callback: () -> Unit,
    ) {
        // Only listener-style room states receive the event. For any other state nothing is
        // forwarded and callback is never invoked.
        when (val roomState = source.linkRoomState) {
            is LinkSessionListener -> {
                roomState.forwardLayoutEvent(
                    appkey,
                    subscribeList,
                    event,
                    args,
                    isDownloadComplete,
                    placeHolderJson,
                    customAnimationJson,
                    callback
                )
            }
        }
    }

    /**
     * Returns true when every new spot has a current spot with the same spotId, and that spot's
     * position type (via intoInt()) and value equal the new identity's type and value. A missing
     * identity matches a missing position. Matching is by spotId rather than index, so the same
     * spots in a different order count as unchanged. For example, new (1, type 2, "u1") against
     * current (1, posType 2, "u1") gives true, while value "u2" gives false.
     */
    private fun isSameSpotUpdate(
        newSpotList: List<LayoutPosition>,
        currentSpotList: List<LinkMicSpotInfo>,
    ): Boolean {
        for (i in 0 until newSpotList.size) {
            val v1 = ListProtector.get(newSpotList, i)
            // A new spotId that is absent from the current list means the routing changed.
            // Duplicate spotIds in the new list are each compared against the same current entry.
            val v2 = currentSpotList.find { it.spotId == v1.spotId } ?: return false
            if (v1.spotId != v2.spotId) {
                return false
            }
            if (v1.identity?.type != v2.position?.posType?.intoInt()) {
                return false
            }
            if (v1.identity?.value != v2.position?.value) {
                return false
            }
        }
        return true
    }

    companion object {

        /**
         * Converts a render result into canvas-relative layout items, or returns null when there
         * is no result. Only windows identified by RTC user id or stream id are kept. Each slot
         * edge is divided by the canvas width or height. On a canvas from (0,0) to (720,1280), a
         * slot from (360,0) to (720,640) gives x = 360/720, y = 0/1280, width = 360/720 and height
         * = 640/1280.
         */
        fun toLayoutItems(renderResult: LinkMicLayoutRenderResult?): List<LayoutItem2>? {
            renderResult ?: return null
            val canvasInfo = renderResult.fullInfo
            val rect = canvasInfo.canvas.frame
            val width = rect.right - rect.left
            val height = rect.bottom - rect.top
            return canvasInfo.windows
                .filter { it.uiPos.posType == PosIdentityType.RtcUserId || it.uiPos.posType == PosIdentityType.RtcStreamId }
                .map {
                    val userId = it.uiPos.value
                    // zIndex comes from the window index and fixLevel from its zOrder, and
                    // LayoutItem2 takes fixLevel before zIndex.
                    val zIndex = it.index.toInt()
                    val slot = it.slot.frame
                    val x = slot.left / width
                    val y = slot.top / height
                    val slotWidth = (slot.right - slot.left) / width
                    val slotHeight = (slot.bottom - slot.top) / height
                    val fixLevel = it.zOrder.toInt()
                    LayoutItem2(
                        userId,
                        x.toFloat(),
                        y.toFloat(),
                        slotWidth.toFloat(),
                        slotHeight.toFloat(),
                        fixLevel,
                        zIndex
                    )
                }
        }

        private const val TAG = "LayoutAnimationManager"
    }
}
