/*
 * Shows a video's shopping anchor and opens its panel, either when the anchor is clicked or when
 * playback passes a delay threshold or nears the end of the video. Clicks and progress callbacks
 * both read the current video through viewModel.pageContext and hand the actual event dispatch and
 * panel display to panelDelegate. The job, delayTriggered and firstProgress fields are shared
 * state. sendEvent may restart job, showDelayedPanel cancels it when the panel can't show, and
 * clearState cancels it and clears delayTriggered. showAnchor binds data once per instance,
 * because hasBound is set on the first call and nothing here clears it.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.AnchorCommonViewModel
import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.ECommerceAnchorPanelViewModel
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import kotlin.jvm.internal.AwS535S0100000_8
import org.json.JSONException

/**
 * 视频锚点 Presenter 实现（AnchorPresenter2）。
 *
 * 处理锚点点击、按播放进度延迟弹出购物面板，以及切换视频时的状态重置。
 *
 * @param container 锚点所在的父容器，用于解析点击时的 BTM 参数
 */
class AnchorPanelPresenter2(container: BasePopCardAnchorView) : AnchorView5 {
	/** 构造方法注入的父容器引用（用于解析 BTM 参数） */
	val container: ViewGroup = container

	/** 面板级 ViewModel */
	val viewModel: ECommerceAnchorPanelViewModel = ECommerceAnchorPanelViewModel()

	/** 多行展示协程任务 */
	var job: Job2? = null

	/** 商品数据 ViewModel */
	var commonViewModel: AnchorCommonViewModel? = null

	/** 面板代理实现 */
	var panelDelegate: PanelDelegate? = null

	/** 协程作用域，用于启动异步任务 */
	val scope: ScopeHolder

	/** 是否已绑定（避免 showAnchor 重复加载数据） */
	var hasBound: Boolean = false

	/** 首次 setAlphaRatio 回调时的播放进度，用于计算延迟判定起点 */
	var firstProgress: Double? = null

	/** 延迟显示是否已触发（标记当前视频是否已执行过 showDelayedPanel） */
	var delayTriggered: Boolean = false

	/** 以父 Job 与 IO 调度器组合协程上下文，创建协程作用域 */
	init {
		// The scope combines a fresh parent job with the IO dispatcher, so coroutines launched
		// through it, such as the multi-show job in sendEvent, run off the main thread.
		val parentJob = JobFactory.createJob()
		val mainDispatcher = CoroutineDispatchers.mainDispatcher
		val childContext = CoroutineContexts.create(parentJob, IoDispatcher.dispatcher())
		scope = CoroutineScopeFactory2.createScope(childContext)
	}

	/** 锚点点击：必要时重启多行展示协程，写入 BTM 参数后交由面板代理分发 */
	@Throws(JSONException::class)
	override fun sendEvent(EventParams: EventParams3): Boolean {
		// 1. 多行展示锚点：取消正在进行的协程，启动新的协程
		val aweme = viewModel.pageContext?.currentAweme()
		if (AnchorConfig4.isMultiShowAnchor(aweme)) {
			// The old job is cancelled before the relaunch, so the field holds at most one
			// multi-show job and repeated clicks replace it instead of stacking.
			job?.cancel()
			val second = PhotoAnchorMultiShowSecondLineCoroutine(this, null)
			job = CoroutineLauncher6.launch(scope, block = second)
		}

		// 2. 将页面上下文交给 EcCampaignHelper
		viewModel.pageContext?.let { EcCampaignHelper.launchAutoPopup(it) }

		// 3. 按面板类型选择 BTM 参数，写入 EventParams
		val isSellingPoint = AnchorConfig4.matchesPanelType(
			viewModel.pageContext?.currentAweme(),
			viewModel.panelType
		)
		// The panel-type match decides which BTM key is resolved against the container, and the
		// result is stored under btm_param_map_key before the delegate receives the params.
		val btmKey = if (isSellingPoint) {
			"c9855.d40179"
		} else {
			"c5134.d0"
		}
		val view = container
		val btmParam = BtmParamResolver.resolve(view, btmKey)
		EventParams.putObject(btmParam, "btm_param_map_key")
		// 4. 委派到 PanelDelegate.sendEvent
		panelDelegate?.sendEvent(EventParams)
		// Clearing the flag after a click lets setAlphaRatio evaluate the delayed show again on
		// later progress callbacks.
		delayTriggered = false
		return true
	}

	/** 空实现 */
	override fun resetAnchor() {
	}

	/** 重置状态：取消协程、重置面板、清理当前视频 aid 对应的缓存 */
	override fun clearState() {
		// The job is cancelled and the field nulled first, so a later sendEvent starts from an
		// empty slot.
		job?.cancel()
		job = null
		panelDelegate?.resetPanel()
		delayTriggered = false
		viewModel.resetPanelState()
		// All three cache clean-ups key on the current video's aid, and the panelCache removal is
		// skipped for a null or empty aid.
		val oldAid = viewModel.pageContext?.currentAweme()?.aid
		AnchorProductCache.clearForAid(oldAid)
		val cacheAid = viewModel.pageContext?.currentAweme()?.aid
		AnchorProductCache.removeCacheEntries(cacheAid)
		val a_id = viewModel.pageContext?.currentAweme()?.aid
		if (!a_id.isNullOrEmpty()) {
			AnchorProductCache.panelCache.remove(a_id)
		}
	}

	/** 获取当前面板显示的商品内容信息 */
	override fun getShowContentInfo(): HashMap<String, String>? {
		return panelDelegate?.getShowContentInfo()
	}

	/** 锚点埋点配置 */
	override fun getAnchorMobConfiguration(): AnchorMobConfig {
		return AnchorMobConfig(null, AwS535S0100000_8(this, 953), null, null)
	}

	/** 记录点击参数，返回面板代理给出的事件名，默认为 "click_list" */
	override fun buildEventJson(EventParams: EventParams3): String {
		viewModel.eventParams = EventParams
		return panelDelegate?.getEventName() ?: "click_list"
	}

	/** 始终返回 true */
	override fun isAnchorShowing(): Boolean {
		return true
	}

	/** 将当前锚点索引与视频交给面板 ViewModel */
	override fun setAnchorIndex(index: Int) {
		viewModel.updateAnchorIndex(index, viewModel.pageContext?.currentAweme())
	}

	/** 记录点击参数后直接以 true 回调 */
	override fun requestAnchorData(EventParams: EventParams3, onResult: (Boolean) -> Unit) {
		viewModel.eventParams = EventParams
		// The callback reports success without fetching anything, so callers go on at once.
		onResult(true)
	}

	/** 首次绑定时在 IO 调度器上异步绑定锚点数据，并上报当前视频会话 */
	override fun showAnchor(extra: AnchorCommonStruct, context: MusicPageContext, index: Int, onAction: () -> Unit) {
		// hasBound is set right after the launch, not when the bind task finishes, so a second
		// call made while binding is still running is ignored as well.
		if (!hasBound) {
			val dispatcher = CoroutineDispatchers.mainDispatcher
			val ioDispatcher = IoDispatcher
			val task = AnchorBindDataTask(this, extra, context, false, index, onAction, null)
			CoroutineLauncher6.launch(EmptyCoroutineScope, ioDispatcher, block = task)
			hasBound = true
			val aweme = context.currentAweme()
			// Session tracking runs on the calling thread, alongside the asynchronous bind.
			VideoSrPredictor.trackSrSession(aweme, context.sessionId)
		}
	}

	/** 根据播放进度判断是否延迟弹出面板 */
	override fun setAlphaRatio(info: Double) {
		// Only the first callback's progress is kept, so the delay counts from when callbacks
		// began. For example, a first value of 2.0 and a delay of 3.0 need a progress of 5.0.
		if (firstProgress == null) {
			firstProgress = info
		}
		// 1. 多行展示锚点、不支持延迟面板或已触发时跳过
		val aweme = viewModel.pageContext?.currentAweme()
		if (AnchorConfig4.isMultiShowAnchor(aweme) || !AnchorConfig4.supportsDelayedPanel(viewModel.pageContext?.currentAweme()) || delayTriggered) {
			return
		}

		// 2. 双条件延迟显示：
		//    paginationEnabled = 播放进度 >= 首次回调进度 + 延时阈值（广告/非广告配置不同）
		//    hasSubtitle = 当前整数秒 >= 视频总秒数 - 1（视频即将结束）
		val base = firstProgress ?: 0.0
		val aweme2 = viewModel.pageContext?.currentAweme()
		val delay = if (AnchorBizUtils.isAdAweme(aweme2)) {
			DynamicAnimationAdsConfigProvider.getDynamicAnimationConfig().delayShowSubtitle
		} else {
			DynamicAnimationConfigProvider.getDynamicAnimationConfig().delayShowSubtitle
		}
		// Either condition is enough on its own to show the panel.
		val paginationEnabled = info >= base + delay
		val currentSecond = Math.floor(info).toInt()
		val video = viewModel.pageContext?.currentAweme()?.video
		// With a 15000 ms video the end bound is 15000 / 1000 - 1 = 14, so progress 14.2 floors to
		// 14 and counts as near the end. With no video the bound becomes Int.MAX_VALUE / 1000 - 1,
		// which only the delay threshold can realistically beat.
		val maxMs = if (video != null) video.videoLength else Int.MAX_VALUE
		val hasSubtitle = currentSecond >= maxMs / 1000 - 1
		// 3. 条件满足时弹出面板
		if (paginationEnabled || hasSubtitle) {
			showDelayedPanel()
		}
	}

	/** 面板代理为可延迟展示的类型且 ViewModel 允许展示时弹出面板，否则取消协程 */
	fun showDelayedPanel() {
		// Only the two holder types can show the panel. Any other delegate, or a ViewModel that
		// refuses, cancels the job instead and leaves delayTriggered false, so later progress
		// callbacks try again.
		if ((panelDelegate !is AnchorPanelHolderMulti && panelDelegate !is AnchorPanelHolderMain)
			|| !ECommerceAnchorPanelViewModel.canShowPanel(viewModel)
		) {
			job?.cancel()
			return
		}
		// The flag is set before showing, so setAlphaRatio returns early for the rest of this
		// video until a click or clearState clears it.
		delayTriggered = true
		panelDelegate?.showPanel()
	}
}
