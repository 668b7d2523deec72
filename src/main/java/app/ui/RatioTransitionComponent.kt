/*
 * Specializes ScopeHolder's tab and ratio switching for the record page. It decides when a switch
 * counts as a tab change, when it is blocked or intercepted, and which cover animator and pixel
 * values a FrameData transition uses. getPreviewAlpha works from the tab being left and
 * getCoverAlphaForView from the tab being entered. Each checks AB_ROLL, the reveal tag, the 9:16
 * ratio, record-now tabs and PHOTO_SWAP in that order, and the first match wins. The optional
 * reveal view is re-anchored by those methods and by checkViewReadyAsync. onCreate observes bottom
 * tab index changes, and checkCanPublish hands the target tab to BottomTabApi2 once it is ready.
 */
package app.ui

import account.AccountService
import analytics.AnalyticsHolder
import android.animation.AnimatorSet
import android.view.View
import callback.CoverAnimatorListener
import callback.TabIndexObserver

/**
 * 录制页 Tab / 比例切换组件。
 *
 * 继承 ScopeHolder，组合 [shootModeSwitchApiComponent] 和 [revealFakeDualCameraApi]。
 * 在 [checkCanPublish] 时待 [BottomTabApi2] 就绪后回调目标 Tab，
 * 在 [onCreate] 中订阅 [BottomTabApi2] 的底部 Tab 索引变化事件。
 */
class RatioTransitionComponent(
    sceneHost: SceneHost6,
    diContainer: DiContainer
) : ScopeHolder(sceneHost, diContainer) {

    @JvmField
    var currentTab: String? = null

    /** 底部拍摄模式切换 API，用于监听 Tab 切换事件 */
    private val shootModeSwitchApiComponent: BottomTabApi2 by DiProvider.inject(this.diContainer, BottomTabApi2::class.java, null)
    /** reveal 虚拟双摄 API，可能为空 */
    private val revealFakeDualCameraApi: ShootModeView? by DiProvider.injectOptional(this.diContainer, ShootModeView::class.java, null)

    /**
     * 校验录制就绪。
     *
     * 先交给父类处理；若容器中存在 [BottomTabApi2]，则待其就绪后以目标 Tab 回调。
     */
    override fun checkCanPublish(code: Int, tab: String?, targetTab: String?, params: RecordParams): Boolean {
        // The parent result is computed first and returned unchanged, so the BottomTabApi2 step
        // only adds a side effect.
        val result = super.checkCanPublish(code, tab, targetTab, params)
        // Checking contains first means the throwing wait is reached only when the API is
        // registered.
        if (diContainer.contains(BottomTabApi2::class.java)) {
            whenReadyOrThrowInternal(diContainer, BottomTabApi2::class.java) { api ->
                api.bindViewLifecycle(targetTab)
            }
        }
        return result
    }

    /**
     * CoverAnimatorListener gets the frame data with 3 when either end tab is AB_ROLL and 4
     * otherwise. Both cases share the same 300 ms duration and interpolator.
     */
    override fun createCoverAnimator(rm: FrameData): AnimatorSet {
        // 起止 Tab 中是否有 AB_ROLL，决定使用哪种动画监听器
        val closeCoverAfterAnim = (rm.fromTab == RecordTabType.AB_ROLL.tag || rm.toTab == RecordTabType.AB_ROLL.tag).let { closeCover ->

            // 组装动画：300ms，贝塞尔插值
            AnimatorSet().apply {
                duration = 300L
                interpolator = CubicBezierInterpolator2(0.25, 0.1, 0.1)
                if (closeCover) {
                    addListener(CoverAnimatorListener(rm, 3)) // 涉及 AB_ROLL
                } else {
                    addListener(CoverAnimatorListener(rm, 4)) // 普通 Tab 切换
                }
            }
        }
        return closeCoverAfterAnim
    }

    /**
     * 当 [tab] 与 [targetTab] 中存在 AB_ROLL 和 reveal 以外的 Tab 时返回 true。
     */
    override fun isTabChanged(tab: String?, targetTab: String?): Boolean {
        // Removes the AB_ROLL and reveal tags from the pair and reports whether anything remains.
        // For example, AB_ROLL to reveal leaves nothing and returns false.
        return ListUtils17.minus(
            ListUtils16.toList(arrayOf(tab, targetTab)),
            ArrayUtils.toList(
                arrayOf(
                    RecordTabType.AB_ROLL.tag,
                    RevealCameraComponent.revealTag
                )
            )
        ).isNotEmpty()
    }

    /**
     * Always false, so isSwitchBlocked below returns false for every tab, LIVE and AI_SELF
     * included.
     */
    override fun isCameraLocked(tab: String): Boolean {
        return false
    }

    override fun isSwitchBlocked(tab: String): Boolean {
        // 仅 LIVE、AI_SELF Tab 且相机锁定时阻止切换
        return ListUtils17.contains(ArrayUtils.toList(arrayOf(RecordTabType.LIVE.tag, RecordTabType.AI_SELF.tag)), tab) && isCameraLocked(tab)
    }

    /**
     * 判断录制规格是否相同。
     *
     * 起止 Tab 中有 AB_ROLL 时直接返回 false，否则交给父类判断。
     */
    override fun isSameSpec(
        from: AspectRatio3,
        to: AspectRatio3,
        fromTab: String,
        toTab: String
    ): Boolean {
        // With AB_ROLL at either end the specs always count as different. In changeCameraSpec this
        // triggers the 100 ms wait when the camera switches and the ratio is unchanged.
        if (ListUtils16.toList(arrayOf(fromTab, toTab)).contains(RecordTabType.AB_ROLL.tag)) {
            return false
        }
        return super.isSameSpec(from, to, fromTab, toTab)
    }

    /** dp 转 px（四舍五入偏移 0.5） */
    fun dpToPx(dp: Float): Float {
        // Adds 0.5 without truncating, so the result stays fractional. For example, density 3 and
        // 40 dp give 120.5.
        return ApplicationHolder.getApplication().resources.displayMetrics.density * dp + 0.5f
    }

    /**
     * The Int overload converts the value and delegates to the Float version.
     */
    fun dpToPx(dp: Int): Float {
        return dpToPx(dp.toFloat())
    }

    /**
     * 判断两个 Tab 解析出的类型是否不同。
     */
    override fun shouldInterceptSwitch(fromTab: String?, targetTab: String?): Boolean {
        // Two null tabs compare equal and yield false. Otherwise the parsed types decide the
        // result.
        val currentRatio = if (fromTab != null) {
            TabTypeResolver.parseTabType(fromTab)
        } else {
            null
        }
        val targetRatio = if (targetTab != null) {
            TabTypeResolver.parseTabType(targetTab)
        } else {
            null
        }
        return currentRatio != targetRatio
    }

    override fun normalizeTab(tab: String): String {
        return tab
    }

    override fun onCreate() {
        // The parent setup runs before the subscription. A TabIndexObserver bound to this
        // component is registered with the component as the observation owner.
        super.onCreate()
        // 订阅底部 Tab 索引变化事件
        shootModeSwitchApiComponent.bottomTabIndexChangeEvent.observe(this, TabIndexObserver(this, 211))
    }

    /**
     * 按目标 Tab / 比例处理 [view]，并返回转场使用的像素值。
     *
     * - AB_ROLL：定位到 CENTER_PREVIEW，返回其 radiusDp 对应的像素值
     * - reveal：设置锚点视图，返回 40dp 对应的像素值
     * - 9:16 比例：按屏幕宽高处理视图，LIVE Tab 返回 0，其余返回 20dp 对应的像素值
     * - 录制类 Tab、PHOTO_SWAP：调整视图后返回宽度 * 0.08
     * - 其他：返回 0f
     */
    override fun getCoverAlphaForView(view: View, rm: FrameData): Float {
        // The checks run in a fixed order and the first match returns, so AB_ROLL and reveal
        // targets win over the 9:16 ratio check.
        if (rm.toTab == RecordTabType.AB_ROLL.tag) {
            BoolMapper.applyPosition(view, PreviewPosition.CENTER_PREVIEW)
            return dpToPx(PreviewPosition.CENTER_PREVIEW.radiusDp)
        }

        if (rm.toTab == RevealCameraComponent.revealTag) {
            val revealFakeDualCameraApi = this.revealFakeDualCameraApi
            // Without the optional reveal API the anchor step is skipped, but 40 dp is still
            // returned.
            revealFakeDualCameraApi?.setAnchorView(view)
            return dpToPx(40.0f)
        }

        // Unlike getPreviewAlpha, this branch returns 0 for a LIVE target. Other 9:16 targets use
        // DimensionUtils.dpToPx rather than this class's dpToPx.
        if (rm.to == AspectRatio3.RATIO_9_16) {
            AnalyticsHolder.reportPreview(
                AccountService.getScreenInfo().getWidth(),
                AccountService.getScreenInfo().getHeight(),
                view
            )
            if (rm.toTab != RecordTabType.LIVE.tag) {
                return DimensionUtils.dpToPx(20.0f)
            }
            return 0.0f
        }

        if (RecordTabType.isRecordNowTab(rm.toTab)) {
            view.adjustForStatusBar()
            // Reads the width after adjustment, so a layout width of 1000 gives 80f.
            return view.getLayoutParams().width * 0.08f
        }

        if (rm.toTab == RecordTabType.PHOTO_SWAP.tag) {
            LayoutHelper2.adjust(view)
            return view.getLayoutParams().width * 0.08f
        }

        return 0.0f
    }

    /**
     * 按起始 Tab / 比例处理 [view]，并返回转场使用的像素值。
     *
     * - AB_ROLL：定位到 CENTER_PREVIEW，返回其 radiusDp 对应的像素值
     * - reveal：设置锚点视图，返回 40dp 对应的像素值
     * - 9:16 比例：按屏幕宽高处理视图，返回 20dp 对应的像素值
     * - 录制类 Tab、PHOTO_SWAP：调整视图后返回宽度 * 0.08
     * - 其他：返回 0f
     */
    override fun getPreviewAlpha(view: View, rm: FrameData): Float {
        // AB_ROLL Tab：使用中间预览位置（CENTER_PREVIEW）
        if (rm.fromTab == RecordTabType.AB_ROLL.tag) {
            // This mirrors getCoverAlphaForView but is keyed on fromTab and from, and its 9:16
            // branch makes no exception for LIVE.
            BoolMapper.applyPosition(view, PreviewPosition.CENTER_PREVIEW)
            return dpToPx(PreviewPosition.CENTER_PREVIEW.radiusDp)
        }

        // reveal Tab：设置锚点视图，返回 40dp 对应的像素值
        if (rm.fromTab == RevealCameraComponent.revealTag) {
            val revealFakeDualCameraApi = this.revealFakeDualCameraApi
            revealFakeDualCameraApi?.setAnchorView(view)
            return dpToPx(40.0f)
        }

        // 9:16 比例：按屏幕宽高处理视图，返回 20dp 对应的像素值
        if (rm.from == AspectRatio3.RATIO_9_16) {
            AnalyticsHolder.reportPreview(
                AccountService.getScreenInfo().getWidth(),
                AccountService.getScreenInfo().getHeight(),
                view
            )
            return DimensionUtils.dpToPx(20.0f)
        }

        // 录制类 Tab：调整视图，返回宽度 * 0.08
        if (RecordTabType.isRecordNowTab(rm.fromTab)) {
            view.adjustForStatusBar()
            return view.getLayoutParams().width * 0.08f
        }

        // 照片切换（PHOTO_SWAP）：调整视图，返回宽度 * 0.08
        if (rm.fromTab == RecordTabType.PHOTO_SWAP.tag) {
            LayoutHelper2.adjust(view)
            return view.getLayoutParams().width * 0.08f
        }

        // 其他 Tab：返回 0
        return 0.0f
    }

    /**
     * 异步检查视图是否就绪。
     *
     * 存在 reveal 虚拟双摄 API 且目标为 reveal Tab 时，将相机预览视图设为其锚点并返回 true；
     * 否则交给父类处理。
     */
    override suspend fun checkViewReadyAsync(
        targetTab: String,
        nextRatio: AspectRatio3,
        forceCheck: Boolean
    ): Boolean {
        // The local copy allows the null check to smart-cast. For a reveal target the preview view
        // becomes the anchor, the parent check is skipped and forceCheck is ignored.
        val revealFakeDualCameraApi = this.revealFakeDualCameraApi
        if (revealFakeDualCameraApi != null && targetTab == RevealCameraComponent.revealTag) {
            revealFakeDualCameraApi?.setAnchorView(cameraApiComponent.getPreviewView())
            return true
        }
        return super.checkViewReadyAsync(targetTab, nextRatio, forceCheck)
    }
}
