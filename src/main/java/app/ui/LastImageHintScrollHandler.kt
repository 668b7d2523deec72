/*
 * Handles each swipe update on the last photo, using the drag position and page width held at
 * construction. Past a threshold it marks the hint pending, switches the icon to a tick and delays
 * smooth scrolling. Between zero and the threshold it can start a one-time toast overlay and
 * reverts the icon. It then slides the icon with the drag, picks a tint from the photo index and
 * commits the pending visibility. It also logs one swipe event. State moves through the assem's
 * fields and the class-level hintShown flag.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LastImageHintScrollHandler(
    private val position: Int,
    private val width: Int,
    private val assem: PhotoModeLastImageHintAssem,
    private val iconView: TuxIconView?,
    private val holder: PhotosViewHolderV3?,
    private val index: Int,
    private val primaryMotion: Ref.ObjectRef<MotionController?>,
    private val secondaryMotion: Ref.ObjectRef<MotionController?>
) : Function1<PhotoState, Unit> {
    override fun invoke(state: PhotoState) {
        // The threshold is width times the SwipeConfirmRatioSetting ratio once the hint was
        // dismissed, else 0.2. For example, with width 1000 and no dismissal the threshold is 200,
        // so position 250 takes this branch.
        if (position > width * if (assem.hintDismissed) SwipeConfirmRatioSetting.ratio.value.toFloat() else 0.2f) {
            assem.pendingHintVisible = true
            iconView?.apply {
                // 越过阈值时切换图标并触发震动反馈
                if (!assem.hintVisible) {
                    // The swap runs only while hintVisible is still false, and hintVisible is
                    // copied from pendingHintVisible at the end of the call. So it fires once per
                    // crossing, not on every frame past the threshold.
                    primaryMotion.element?.startMotion(true)
                    setIconRes(R.raw.icon_tick_circle_fill)
                    setTintColorRes(com.ss.android.ugc.tiktok.lite.R.attr.ys)
                    secondaryMotion.element?.startMotion(true)
                    // hintShown is read through the class, so setting it here also blocks the
                    // toast branch for every instance.
                    PhotoModeLastImageHintAssem.hintShown = true
                    assem.hintDismissed = true
                    context?.let { viewContext ->
                        VibratorHelper(viewContext).playPattern(0)
                    }
                }
            }
            // This pairs with the false call below, so the pager's delay flag follows which side
            // of the threshold the drag is on.
            assem.pager?.setSmoothScrollDelay(true)
        } else if (position > 0) {
            assem.pendingHintVisible = false
            val sr = assem.pager
            //打开开关才显示吐司
            if (sr != null && !assem.hintDismissed && sr.mIsActionFling && abs(position) < width * 0.3f
                && SwipeToastHintSetting.mode.value >= 1 && !PhotoModeLastImageHintAssem.hintShown
            ) {
                // The toast starts only during a fling, below 30% of the width (under 300 at width
                // 1000), before any dismissal, and while the class flag is unset. Setting the flag
                // first stops later frames from starting it again.
                PhotoModeLastImageHintAssem.hintShown = true
                assem.photosHolder().isShowToastsHint = true
                assem.hintTextOverlay?.apply {
                    // Both overlays start at alpha 0, and their spring controllers are kept on the
                    // assem so they live past this call.
                    setAlpha(0)
                    MotionController(
                        context,
                        this,
                        MotionModel(
                            SpringType.SPRING,
                            assem.springRange,
                            assem.springStates
                        ),
                        false
                    ).also { assem.hintOverlayMotion = it }
                        .addAnimation(
                            "alpha",
                            AlphaAnimatorListener(this, 0)
                        )
                }
                assem.hintOverlayContainer?.apply {
                    setAlphaLevel(0)
                    MotionController(
                        context,
                        this,
                        MotionModel(
                            SpringType.SPRING,
                            assem.springRange,
                            assem.springStates
                        ),
                        false
                    ).also { assem.containerOverlayMotion = it }
                        .addAnimation(
                            "alpha",
                            ContainerAlphaAnimatorListener(this, assem, 0)
                        )
                }
                // Launching in the assem's lifecycleScope ties the coroutine to that lifecycle,
                // and it runs on the main thread.
                assem.lifecycleScope.launch(Dispatchers.Main, block = ToastHintCoroutine(assem, null))
            }

            iconView?.apply {
                // The icon reverts to the arrow only if the hint was visible on the previous
                // frame.
                if (assem.hintVisible) {
                    primaryMotion.element?.startMotion(true)
                    setIconRes(R.raw.icon_arrow_left_circle_ltr)
                    setTintColorRes(com.ss.android.ugc.tiktok.lite.R.attr.yv)
                    secondaryMotion.element?.startMotion(true)
                }
            }
            assem.pager?.setSmoothScrollDelay(false)
        }


        val child = holder?.itemView
        // Without a context the layout is treated as left-to-right; transSign mirrors the
        // horizontal translation for right-to-left.
        val isRtl = assem.context?.let { RtlUtils.isRtl(it) } ?: false
        val transSign = if (isRtl) -1 else 1
        if (child != null) {
            // 获取icon
            val icon = child.findViewById<TuxIconView>(R.id.psb)
            withState(assem.photosHolder()) { assem.onPhotosState(it, child) }

            // 计算translation默认值
            if (assem.translationOffset == null) {
                // The offset is computed once and cached in translationOffset, and the ability
                // lookup is also done only once.
                if (assem.interactAbility == null) {
                    assem.interactAbility = AbilityFinder.find(
                        AbilityFinder.scopeOf(assem),
                        InteractAreaCommonAbility::class.java,
                        null
                    )
                }
                // 计算当前机型互动区域相较于默认布局的向上偏移量
                val abilityOffsetY = assem.interactAbility?.interactAreaOffset() ?: 0
                // delta is clamped to zero or below. For example, an area offset of 10 px against
                // 16 dp of 48 px gives -38, while any offset of 16 dp or more gives 0 and no
                // shift.
                val delta = (abilityOffsetY - dpToPx(16).roundToPx()).coerceAtMost(0)
                // 向上偏移绝对值
                assem.translationOffset = -abs(delta.toFloat())
            }
            // 顺滑icon布局, 并应用向上偏移
            icon.updateTranslationX((position / 2f - icon.width / 2) * transSign)
            // The X value centres the icon in the revealed strip. For example, position 400 and
            // icon width 60 give 170, or -170 in right-to-left.
            icon.updateTranslationY(assem.translationOffset ?: 0f)
        }

        // Other indices leave currentTint unchanged.
        if (index == state.currentPhotoIndex) {
            //滑动至当前索引
            assem.currentTint = assem.firstTint
        } else if (index == state.currentPhotoIndex - 1) {
            //滑动至前一索引
            assem.currentTint = assem.secondTint
        }
        // The commit happens after the branches above, so during this call they compare against
        // the previous frame's visibility.
        assem.hintVisible = assem.pendingHintVisible
        // Beyond 80% of the width (800 at width 1000) the hint layout is refreshed on every
        // update.
        if (position > width * 0.8f) {
            assem.refreshHintLayout()
        }
        // 滑动埋点，只上报一次
        if (!assem.hintLogged && position > 0) {
            // A missing event type is sent as an empty string, and hintLogged keeps this to one
            // report per assem.
            val eventType = assem.photosHolder().videoItemParams?.baseFeedPageParams?.eventType.orEmpty()
            val params = EventParamsBuilder()
            params.put("enter_from", eventType)
            params.put("hint_type", "profile")
            EventLogger.onEvent("swipe_at_last_image_hint", params.params)
            assem.hintLogged = true
        }
    }
}
