/*
 * Binds one card of a live-session summary list. On first bind it inflates a stat board from a
 * stub, picks a linear or grid layout and the stat rows to show from the gift flag and feature
 * settings, and then fills the counts from the detail data. Below the board it shows an embedded
 * hybrid graph or a text suggestion, chosen from the host's cold-start status and white-box data.
 * The graph lives in a KitView or a SparkView, depending on a setting. That view is shared with
 * the host and released when the card leaves the graph state.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorWhiteBox2Setting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterApiOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterSparkLiteABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.bytedance.hybrid.spark.SparkContext
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * The text-view fields stay null until the stub is inflated, so every write to them goes through a
 * safe call.
 */
class LiveCenterCardViewHolder(
    view: View,
    host: LiveCenterHost
) : LiveCenterViewHolder(view, host) {

    /**
     * Each stat row reuses the same two child ids for label and value, so bindViews finds the row
     * first and then looks up its children inside it.
     */
    var watchCountLabel: ScalableTextView? = null
    var watchCountValue: ScalableTextView? = null
    var fansLabel: ScalableTextView? = null
    var fansCountValue: ScalableTextView? = null

    /**
     * The score, consume, comment and like rows also keep their group, so a whole row can be
     * hidden or moved into structureGroup.
     */
    var scoreLabel: ScalableTextView? = null
    var scoreValue: ScalableTextView? = null
    var scoreGroup: ViewGroup? = null

    var consumeLabel: ScalableTextView? = null
    var consumeValue: ScalableTextView? = null
    var consumeGroup: ViewGroup? = null

    var commentLabel: ScalableTextView? = null
    var commentCountValue: ScalableTextView? = null
    var commentGroup: ViewGroup? = null

    var likeLabel: ScalableTextView? = null
    var likeCountValue: ScalableTextView? = null
    var likeGroup: ViewGroup? = null

    /**
     * Guards inflateCardLayout, because a ViewStub that has already been inflated has no parent
     * and cannot be inflated again.
     */
    var dataBound = false
    /**
     * LiveCenterSparkLiteABSetting.isMatch() picks which of these two is used. Each is created
     * lazily in onBind, handed to the host and set to null when released.
     */
    var sparkView: SparkView? = null
    var hybridView: KitView? = null

    /**
     * Looked up only when LiveCenterStructureOpt is enabled, and otherwise left null.
     */
    var structureGroup: ViewGroup? = null

    /**
     * Evaluated once when the holder is created, so a later change to the room's gift flag does
     * not change the layout or which stats are bound.
     */
    val giftEnabled = getDataChannel()
        .getRoom()
        ?.getRoomAuthStatus()
        ?.enableGift
        .isTrue()

    val lynxStub = view.findViewById<ViewStub>(R.id.pah)
    /**
     * Holds the graph view. Both create methods clear it before adding their own view.
     */
    val lynxContainer = view.findViewById<FrameLayout?>(R.id.paj)
    val suggestLayout = view.findViewById<ConstraintLayout?>(R.id.pab)
    /**
     * Toggled between VISIBLE and INVISIBLE, not GONE, so it keeps its space in the layout while
     * hidden.
     */
    val suggestView = view.findViewById<View?>(R.id.pac)
    var suggestText: ScalableTextView? = null

    /**
     * Anchors flagged by isAnchorWithFlag get the board at construction. Other cards wait until
     * onBind sees detail data. applyBackground runs in both cases.
     */
    init {
        if (getDataChannel().isAnchorWithFlag()) {
            inflateCardLayout()
        }
        applyBackground()
    }

    /**
     * Runs at most once. dataBound is set at the end, so later calls from init or onBind return at
     * once.
     */
    fun inflateCardLayout() {
        if (dataBound) return

        // For example, hideOverviewDiamond true with gifts disabled still gives the grid. Null
        // detail data also gives the grid.
        val shouldUseLinearLayout = getDetailData()?.hideOverviewDiamond == true && giftEnabled
        if (shouldUseLinearLayout) {
            lynxStub.layoutResource = LiveCenterNativePageRenew.getDataBoardLinearLayout()
            // Both layouts are inflated under the same id, so bindViews works from itemView the
            // same way for either.
            lynxStub.inflatedId = R.id.paf
            lynxStub.inflate()
            // bindViews has to come after inflate, because the rows exist only once the stub has
            // been replaced.
            bindViews(itemView)
            watchCountLabel?.setText(R.string.orn)
            fansLabel?.setText(R.string.ork)
            consumeLabel?.setText(R.string.orl)
        } else {
            lynxStub.layoutResource = LiveCenterNativePageRenew.getDataBoardGridLayout()
            lynxStub.inflatedId = R.id.paf
            lynxStub.inflate()
            bindViews(itemView)
            watchCountLabel?.setText(R.string.orn)
            fansLabel?.setText(R.string.ork)
            // With gifts, score and consume carry the data. Comment and like are hidden, or moved
            // into structureGroup when LiveCenterStructureOpt is on.
            if (giftEnabled) {
                if (!LiveCenterStructureOpt.isEnable()) {
                    scoreLabel?.setText(R.string.orj)
                    // setCompoundDrawablesRelative draws with the drawable's own bounds, so the
                    // bounds are set to a 14dp square here, for example 42px at density 3.
                    var icon = resolveThemeDrawable(R.attr.dqm, getContext())?.apply {
                        setBounds(0, 0, 14.0f.dpToPx().toInt(), 14.0f.dpToPx().toInt())
                        setTint(getThemedColor(R.attr.c79, getContext()))
                    }
                    scoreLabel?.setCompoundDrawablesRelative(null, null, icon, null)
                    commentGroup.setGone()
                    likeGroup.setGone()
                } else {
                    scoreLabel?.setText(R.string.vuh)
                    structureGroup?.let { commentGroup.attachTo(it) }
                    structureGroup?.let { likeGroup.attachTo(it) }
                }
                // The score label is clickable in both structure modes.
                scoreLabel?.bindClick { onRescoreClicked() }
                consumeLabel?.setText(R.string.orl)
            } else {
                commentLabel?.setText(R.string.ori)
                // Without gifts, score is always hidden. Consume is hidden, or moved into
                // structureGroup together with like when the structure option is on.
                if (!LiveCenterStructureOpt.isEnable()) {
                    likeLabel?.setText(R.string.orm)
                    scoreGroup.setGone()
                    consumeGroup.setGone()
                } else {
                    scoreGroup.setGone()
                    structureGroup?.let { likeGroup.attachTo(it) }
                    structureGroup?.let { consumeGroup.attachTo(it) }
                }
            }
        }
        dataBound = true
    }

    /**
     * For anchors flagged by isAnchorWithFlag, onBind stops after the board. Other cards get their
     * counts filled and then one of three graph states.
     */
    override fun onBind(position: Int) {
        if (getDetailData() != null) {
            inflateCardLayout()
        }
        if (getDataChannel().isAnchorWithFlag()) {
            return
        }

        val detailData = getDetailData()
        // Counts are written only when baseInfo exists; otherwise the text views keep their
        // previous text.
        detailData?.baseInfo?.let { baseInfo ->
            watchCountValue?.setText(baseInfo.liveWatchCnt.format())
            fansCountValue?.setText(baseInfo.liveNewFansUcnt.format())
            if (giftEnabled) {
                scoreValue?.setText(baseInfo.totalScore.format())
                consumeValue?.setText(baseInfo.liveConsumeUcnt.format())
            } else {
                commentCountValue?.setText(baseInfo.liveCommentCnt.format())
                likeCountValue?.setText(baseInfo.liveLikeCnt.format())
            }
        }

        // Status and white-box data come from the host's latest detail data, while the suggestion
        // comes from this card's own detail data.
        val coldStartStatus = host.getLatestDetailData()?.coldStartStatData?.status
        val lynxTab = host.getLayoutTab(CardType.TRAFFIC_GRAPH.getLayoutName())
        val whiteBoxData = host.getLatestDetailData()?.whiteBoxData != null
        // A missing tab gives an empty schema and empty data. An empty schema blocks the graph
        // branch and the lazy creation in the status-2 branch.
        val lynxSchema = lynxTab?.lynxUrl ?: ""
        val suggest = getDetailData()?.llm?.suggest
        val lynxData = lynxTab?.lynxInitData ?: ""
        // With LiveCenterStructureOpt, the builder gets the raw position. Otherwise the nested
        // initial_data gets module_position one less, so position 3 gives 2. Both formats pass the
        // room id as duration_after_live_take.
        val lynxInitData = if (LiveCenterStructureOpt.isEnable())
            LynxInitialDataBuilder.buildInitialData(position, lynxData, mapOf("duration_after_live_take" to getRoomId().toInt())).toJson()
        else JSONObject().apply {
            put("initial_data", JSONObject().apply {
                put("lynx_data", lynxData)
                put("module_position", position - 1)
                put("duration_after_live_take", getRoomId().toInt())
            })
        }.toJson()
        Logger.info("LiveCenterCards", "trafficGraph initData: $lynxInitData")

        Logger.info("LiveCenterCards", "bindGraph: $coldStartStatus, container: ${lynxContainer}, schema: $lynxSchema&back_opacity=1")
        // Status 1 with a schema shows the graph. So does status 2 when white-box data exists and
        // LiveAnchorWhiteBox2Setting is on, and that case takes priority over the status-2 branch.
        if (lynxSchema.hasText() &&
            (coldStartStatus == 1 || (whiteBoxData && LiveAnchorWhiteBox2Setting.enable()))
        ) {
            suggestLayout?.setVisibleOrGone(false)
            suggestView?.let { applyVisibility(View.INVISIBLE, it) }
            lynxContainer.setVisibleOrGone(true)
            Logger.info("LiveCenterCards", "lynxVH onBind: $position, ${getRoomId()}, $lynxSchema&back_opacity=1")

            if (LiveCenterSparkLiteABSetting.isMatch()) {
                if (hybridView == null) {
                    // An existing view is reused. The URL gains two parameters, so schema x?a=1
                    // loads x?a=1&back_opacity=1&live_center_exp=1.
                    createHybridView(lynxSchema + "&back_opacity=1&live_center_exp=1", lynxInitData)
                }
                hybridView?.let { kitView ->
                    host.setHybridView(kitView)
                    // Fresh data is pushed into the Lynx view unless LiveCenterApiOpt is on and
                    // the host's session id is something other than "api".
                    if (!LiveCenterApiOpt.enable() || host.getSessionId() == "api") {
                        (kitView.view as? LynxView)?.updateData(lynxInitData)
                    }
                    Logger.info("LiveCenterCards", "lynxVH onBind-updateParam: $position, $lynxSchema")
                }
            } else {
                if (sparkView == null) {
                    createSparkView(lynxSchema + "&back_opacity=1&live_center_exp=1", lynxInitData)
                }
                sparkView?.let { sparkView ->
                    host.setSparkView(sparkView)
                    if (!LiveCenterApiOpt.enable() || host.getSessionId() == "api") {
                        (sparkView.kitView as? LynxView)?.updateData(lynxInitData)
                    }
                    Logger.info("LiveCenterCards", "lynxVH onBind-updateParam: $position, $lynxSchema")
                }
            }
        } else if (coldStartStatus == 2) {
            // Cold-start status 2: an LLM suggestion, when present, replaces the graph
            if (suggest.hasText()) {
                // The view is released as in the final branch: passed to attachToLayout with the
                // container, hidden or recycled, and cleared from the host and the field, so the
                // next graph bind builds a new one.
                if (LiveCenterSparkLiteABSetting.isMatch()) {
                    hybridView?.view?.let { view ->
                        lynxContainer?.let { view.attachToLayout(it) }
                    }
                    hybridView?.hiddenState = true
                    host.setHybridView(null)
                    hybridView = null
                } else {
                    sparkView?.let { sparkView ->
                        lynxContainer?.let { sparkView.attachToLayout(it) }
                        sparkView.recycle(true)
                    }
                    host.setSparkView(null)
                    sparkView = null
                }
                // The container is hidden only after its view has been released, and the
                // suggestion takes its place.
                lynxContainer.setVisibleOrGone(false)
                suggestLayout?.setVisibleOrGone(true)
                suggestView?.let { applyVisibility(View.VISIBLE, it) }
                suggestText?.setText(suggest)
            } else {
                // No suggestion: the graph is shown. It is created only when missing and a schema
                // exists, so an existing view gets no updateData call here.
                lynxContainer.setVisibleOrGone(true)
                if (LiveCenterSparkLiteABSetting.isMatch()) {
                    if (hybridView == null && lynxSchema.hasText()) {
                        createHybridView(lynxSchema + "&back_opacity=1&live_center_exp=1", lynxInitData)
                        // Only on creation here does the context receive the room id with the
                        // duration_after_live_take key.
                        hybridView?.let { view ->
                            host.setHybridView(view)
                            Logger.info("LiveCenterCards", "lynxVH onBind-updateParam: $position, $lynxSchema")
                            (view.hybridContext as? SparkContext)?.LJJJLIIL(getRoomId().toInt(), "duration_after_live_take")
                            // A PreloadView is rebound to its own binding context. The spark path
                            // calls bindLifecycle instead.
                            if (view is PreloadView) {
                                view.bindHybridContext(view.getBindingContext())
                            }
                        }
                    }
                } else {
                    if (sparkView == null && lynxSchema.hasText()) {
                        createSparkView(lynxSchema + "&back_opacity=1&live_center_exp=1", lynxInitData)
                        sparkView?.let { view ->
                            host.setSparkView(view)
                            Logger.info("LiveCenterCards", "lynxVH onBind-updateParam: $position, $lynxSchema")
                            view.sparkContext?.LJJJLIIL(getRoomId().toInt(), "duration_after_live_take")
                            bindLifecycle(view)
                        }
                    }
                }
                // suggestView stays visible here while the suggestion layout is gone.
                suggestLayout?.setVisibleOrGone(false)
                suggestView?.let { applyVisibility(View.VISIBLE, it) }
            }
        } else {
            // No graph to show: release the graph view and show only the suggestion, if any
            if (suggest.hasText()) {
                suggestLayout?.setVisibleOrGone(true)
                suggestView?.let { applyVisibility(View.VISIBLE, it) }
                suggestText?.setText(suggest)
            } else {
                suggestLayout?.setVisibleOrGone(false)
                suggestView?.let { applyVisibility(View.INVISIBLE, it) }
            }
            // Releases the graph view the same way as the status-2 suggestion branch.
            if (LiveCenterSparkLiteABSetting.isMatch()) {
                hybridView?.view?.let { view ->
                    lynxContainer?.let { view.attachToLayout(it) }
                }
                hybridView?.hiddenState = true
                host.setHybridView(null)
                hybridView = null
            } else {
                sparkView?.let { sparkView ->
                    lynxContainer?.let { sparkView.attachToLayout(it) }
                    sparkView.recycle(true)
                }
                host.setSparkView(null)
                sparkView = null
            }
            lynxContainer.setVisibleOrGone(false)
        }
    }

    /**
     * findViewById returns the first match under a root. Since every row shares the kml and kmk
     * ids, each lookup is scoped to its row's group.
     */
    fun bindViews(view: View) {
        if (LiveCenterStructureOpt.isEnable()) {
            structureGroup = view.findViewById(R.id.pag)
        }
        val watchRow = view.findViewById<View?>(R.id.kpl)
        watchCountLabel = watchRow?.findViewById(R.id.kml)
        watchCountValue = watchRow?.findViewById(R.id.kmk)
        val fansRow = view.findViewById<View?>(R.id.kmv)
        fansLabel = fansRow?.findViewById(R.id.kml)
        fansCountValue = fansRow?.findViewById(R.id.kmk)

        scoreGroup = view.findViewById(R.id.kmm)
        scoreLabel = scoreGroup?.findViewById(R.id.kml)
        scoreValue = scoreGroup?.findViewById(R.id.kmk)
        consumeGroup = view.findViewById(R.id.kmw)
        consumeLabel = consumeGroup?.findViewById(R.id.kml)
        consumeValue = consumeGroup?.findViewById(R.id.kmk)
        commentGroup = view.findViewById(R.id.kmc)
        commentLabel = commentGroup?.findViewById(R.id.kml)
        commentCountValue = commentGroup?.findViewById(R.id.kmk)
        likeGroup = view.findViewById(R.id.knc)
        likeLabel = likeGroup?.findViewById(R.id.kml)
        likeCountValue = likeGroup?.findViewById(R.id.kmk)
        // Searched from the view passed in, which is itemView, so the suggestion text can lie
        // outside the inflated board.
        suggestText = view.findViewById(R.id.pae)
    }

    /**
     * The KitView forwards each event it issues to the host by name and data. It is loaded and
     * then made the container's only child.
     */
    fun createHybridView(url: String, initData: String?) {
        Logger.info("LiveCenterCards", "replaceSparkView: $url")

        val containerService = ServiceLocator.getHybridContainerService()
        val kitView: KitView? =
            containerService.JL(getContext(), url, getDataChannel()?.LLILLJJLI, false) { issuingEventInfo ->
                val eventName = issuingEventInfo.getEventName()
                host.forwardEvent(eventName, issuingEventInfo.getEventData())
            }

        // If the view or its context is null, this assignment is skipped and the view loads with
        // no init data.
        kitView?.hybridContext?.initData = initData
        kitView?.load()

        lynxContainer?.clearChildren()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        kitView?.view?.let { kitView -> lynxContainer?.addView(kitView, -1, -2) }
        // Stays null when the service returns no KitView, so the caller's hybridView?.let does
        // nothing.
        hybridView = kitView
    }

    /**
     * Same flow as createHybridView, but the service returns the SparkView itself as a non-null
     * value, and that view is added to the container directly.
     */
    fun createSparkView(url: String, initData: String?) {
        Logger.info("LiveCenterCards", "replaceSparkView: $url")

        val sparkView = ServiceLocator.getHybridContainerService().AM1(
            getContext(), url, getDataChannel()?.LLILLJJLI, false
        ) { issuingEventInfo ->
            val eventName = issuingEventInfo.eventName
            val eventData = issuingEventInfo.eventData
            host.forwardEvent(eventName, eventData)
        }
        sparkView.sparkContext?.initData = initData
        sparkView.loadUrl()

        lynxContainer?.clearChildren()
        lynxContainer?.addView(sparkView, -1, -2)
        this.sparkView = sparkView
    }
}
