package app.ui

import Y.AAListenerS304S0100000_8
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS20S0100001_8
import kotlin.jvm.internal.AwS570S0100000_8

class HashTagStickerView3(
    context: Context,
) : BaseStickerView(context, null, 0) {
    var hashTagModel: GlobalHashTagStickerModel? = null
    var hashTagStateA: ObservableState3<GlobalHashTagStickerModel>? = null
    var stickerStateB: ObservableState3<GlobalHashTagStickerModel>? = null
    private var containerTopMargin: Int = 0
    var containerLayout: FrameLayout? = null
    var placeholderView: View? = null
    // 编辑区域
    var editStickerView: GlobalHashTagStickerView? = null
    // 展示区域
    var stickerView: GlobalHashTagStickerView? = null

    var groupLayout: ViewGroup? = null
    var lifecycleOwner: LifecycleOwner? = null

    private var editListener: StickerEditListener? = null

    init {
        containerTopMargin = DensityUtils.getDefaultTopMargin(context)
    }

    var hashTagStickerContainerTopMargin: Int
        get() = containerTopMargin
        set(margin) {
            containerTopMargin = margin
        }

    var stickerEditListener: StickerEditListener?
        get() = editListener
        set(l) {
            editListener = l
        }

    override fun onSessionFinish() {
        val previousVisibility = visibility // 记录原来的可见性状态
        visibility = View.GONE    // 将全局贴纸的容器 隐藏

        AttachInfoRecomputeHelper.onVisibilityChanged(previousVisibility, View.GONE, this)
        stickerStateB!!.updateState(
            AFwS230S0000000_8.`get$arr$`(522),
            true
        )
        hashTagStateA!!.updateState(
            AFwS230S0000000_8.`get$arr$`(523),
            true
        )

        // 下面逻辑是将 hashTagModel 中的各种状态属性复制到新创建的 hashTagModelB
        val baseStickerModel = hashTagModel!!.baseStickerModel
        val type = StickerType.PICTURE_HASHTAG_GLOBAL

        // 使用 copy 方法创建了 BaseStickerModel 的新实例，类型设为 PICTURE_HASHTAG_GLOBAL
        var stickerModel = baseStickerModel.copy(
            baseStickerModel.id,
            baseStickerModel.zIndex,
            type,
            baseStickerModel.left,
            baseStickerModel.top,
            baseStickerModel.centerX,
            baseStickerModel.centerY,
            baseStickerModel.width,
            baseStickerModel.height,
            baseStickerModel.containerLeft,
            baseStickerModel.containerTop,
            baseStickerModel.containerWidth,
            baseStickerModel.containerHeight,
            baseStickerModel.mediaWidth,
            baseStickerModel.mediaHeight,
            baseStickerModel.isEmbed,
            baseStickerModel.compilePath,
            baseStickerModel.centerXInVideo,
            baseStickerModel.centerYInVideo,
            baseStickerModel.widthInVideo,
            baseStickerModel.heightInVideo,
            baseStickerModel.translateX,
            baseStickerModel.translateY,
            baseStickerModel.scale,
            baseStickerModel.rotation,
            baseStickerModel.startTime,
            baseStickerModel.endTime,
            baseStickerModel.isManuallyClipped,
            baseStickerModel.uiStartTime,
            baseStickerModel.uiEndTime,
            baseStickerModel.visible,
            baseStickerModel.alpha,
            baseStickerModel.highlightState,
            baseStickerModel.stickerSource,
            baseStickerModel.keyframes,
            baseStickerModel.enableNLEChange
        )

        val hashTag = hashTagStateA!!.value!!.contentText
        val hashTagModelB = hashTagModel!!.copy(
            stickerModel,
            hashTagModel!!.hashtagId,
            hashTag,
            false,
            false,
            true
        )
        // 最后将修改通过editListener 将更改过的 hashTagModelB 模型数据传递给监听者
        editListener?.onStickerEdited(hashTagModelB, false)
    }

    override fun updateEditBottomMargin(height: Int) {
        val mlp = groupLayout!!.layoutParams as ViewGroup.MarginLayoutParams
        val translateDistance = height - DensityUtils.dp2px(62f, context).toInt()
        mlp.bottomMargin = translateDistance
        ViewUtils.applyLayoutParams(mlp, groupLayout!!)
    }

    override fun onKeyboardVisible() {
        editListener?.setEditing(true)
    }

    override fun onKeyboardInvisible(height: Int) {
        val view = containerLayout
        val params: ViewGroup.MarginLayoutParams =
            view!!.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = height
        ViewUtils.setLayoutParams(view, params)
    }

    override fun onKeyboardWillShow() {
        stickerStateB!!.updateState(
            AFwS230S0000000_8.`get$arr$`(524),
            true
        )
        hashTagStateA!!.updateState(
            AFwS230S0000000_8.`get$arr$`(525),
            true
        )
        // 使 editStickerView 中的 contentEditText 获得焦点
        editStickerView!!.contentEditText.requestFocus()
    }

    override fun onKeyboardWillHidden(height: Int) {
        if (state === PlayState.PAUSE) {
            return
        }
        updateEditBottomMargin(height)

        if (hashTagModel!!.contentText.isEmpty()) {
            // 如果没有字
            val animator = ObjectAnimator.ofFloat(getAlphaView(), "alpha", 0f, 1f)
            animator.duration = 300
            // 添加监听器
            val lister = AAListenerS304S0100000_8(this, 18)
            animator.addListener(lister)
            ViewUtils.startAnimator(animator)
        } else {
            // 如果有字
            val initTranslationY = getStickerInitTranslationY()
            val view = stickerView!!
            ViewHelper.prepare(view)
            view.translationY = initTranslationY

            val state = stickerStateB!!.value!!.baseStickerModel
            val bsm2 = AwS20S0100001_8(state, initTranslationY, 6)
            stickerStateB!!.updateState(bsm2, true)

            stickerStateB!!.updateState(
                AFwS230S0000000_8.`get$arr$`(528),
                true
            )
            hashTagStateA!!.updateState(
                AFwS230S0000000_8.`get$arr$`(529),
                true
            )
            hashTagStateA!!.updateState(
                AFwS230S0000000_8.`get$arr$`(530),
                true
            )

            val copySticker = state.copy(
                state.id,
                state.zIndex,
                state.type,
                state.left,
                state.top,
                state.centerX,
                state.centerY,
                state.width,
                state.height,
                state.containerLeft,
                state.containerTop,
                state.containerWidth,
                state.containerHeight,
                state.mediaWidth,
                state.mediaHeight,
                state.isEmbed,
                state.compilePath,
                state.centerXInVideo,
                state.centerYInVideo,
                state.widthInVideo,
                state.heightInVideo,
                state.translateX,
                initTranslationY,
                state.scale,
                state.rotation,
                state.startTime,
                state.endTime,
                state.isManuallyClipped,
                state.uiStartTime,
                state.uiEndTime,
                state.visible,
                state.alpha,
                state.highlightState,
                state.stickerSource,
                state.keyframes,
                state.enableNLEChange
            )

            val hashTagModelB2 = hashTagStateA!!.value!!.baseStickerModel
            val copyHashTag = hashTagModelB2.copy(
                hashTagModelB2.id,
                hashTagModelB2.zIndex,
                hashTagModelB2.type,
                hashTagModelB2.left,
                hashTagModelB2.top,
                hashTagModelB2.centerX,
                hashTagModelB2.centerY,
                hashTagModelB2.width,
                hashTagModelB2.height,
                hashTagModelB2.containerLeft,
                hashTagModelB2.containerTop,
                hashTagModelB2.containerWidth,
                hashTagModelB2.containerHeight,
                hashTagModelB2.mediaWidth,
                hashTagModelB2.mediaHeight,
                hashTagModelB2.isEmbed,
                hashTagModelB2.compilePath,
                hashTagModelB2.centerXInVideo,
                hashTagModelB2.centerYInVideo,
                hashTagModelB2.widthInVideo,
                hashTagModelB2.heightInVideo,
                hashTagModelB2.translateX,
                hashTagModelB2.translateY,
                hashTagModelB2.scale,
                1f,
                hashTagModelB2.startTime,
                hashTagModelB2.endTime,
                hashTagModelB2.isManuallyClipped,
                hashTagModelB2.uiStartTime,
                hashTagModelB2.uiEndTime,
                hashTagModelB2.visible,
                hashTagModelB2.alpha,
                hashTagModelB2.highlightState,
                hashTagModelB2.stickerSource,
                hashTagModelB2.keyframes,
                hashTagModelB2.enableNLEChange
            )

            // 添加动画
            playHideAnimation(
                stickerView!!,
                copySticker,
                copyHashTag
            )
        }
    }

    override fun onKeyboardShown(height: Int) {
        if (state === PlayState.PAUSE) {
            return
        }
        super.onKeyboardShown(height)
        hashTagStateA!!.updateState(AwS570S0100000_8(this, 886), true)
        stickerStateB!!.updateState(AwS570S0100000_8(this, 887), true)
        hashTagStateA!!.updateState(
            AFwS230S0000000_8.`get$arr$`(521),
            true
        )

        val bsm: BaseStickerModel = hashTagStateA!!.value!!.baseStickerModel
        val bsm1 = bsm.copy(
            bsm.id,
            bsm.zIndex,
            bsm.type,
            bsm.left,
            bsm.top,
            bsm.centerX,
            bsm.centerY,
            bsm.width,
            bsm.height,
            bsm.containerLeft,
            bsm.containerTop,
            bsm.containerWidth,
            bsm.containerHeight,
            bsm.mediaWidth,
            bsm.mediaHeight,
            bsm.isEmbed,
            bsm.compilePath,
            bsm.centerXInVideo,
            bsm.centerYInVideo,
            bsm.widthInVideo,
            bsm.heightInVideo,
            bsm.translateX,
            bsm.translateY,
            bsm.scale,
            0f,
            bsm.startTime,
            bsm.endTime,
            bsm.isManuallyClipped,
            bsm.uiStartTime,
            bsm.uiEndTime,
            bsm.visible,
            bsm.alpha,
            bsm.highlightState,
            bsm.stickerSource,
            bsm.keyframes,
            bsm.enableNLEChange
        )

        val bsm2: BaseStickerModel = stickerStateB!!.value!!.baseStickerModel
        val scale = hashTagModel!!.baseStickerModel.scale
        val bsm2c = bsm2.copy(
            bsm2.id,
            bsm2.zIndex,
            bsm2.type,
            bsm2.left,
            bsm2.top,
            bsm2.centerX,
            bsm2.centerY,
            bsm2.width,
            bsm2.height,
            bsm2.containerLeft,
            bsm2.containerTop,
            bsm2.containerWidth,
            bsm2.containerHeight,
            bsm2.mediaWidth,
            bsm2.mediaHeight,
            bsm2.isEmbed,
            bsm2.compilePath,
            bsm2.centerXInVideo,
            bsm2.centerYInVideo,
            bsm2.widthInVideo,
            bsm2.heightInVideo,
            bsm2.translateX,
            bsm2.translateY,
            scale,
            bsm2.rotation,
            bsm2.startTime,
            bsm2.endTime,
            bsm2.isManuallyClipped,
            bsm2.uiStartTime,
            bsm2.uiEndTime,
            bsm2.visible,
            bsm2.alpha,
            bsm2.highlightState,
            bsm2.stickerSource,
            bsm2.keyframes,
            bsm2.enableNLEChange
        )

        playShowAnimation(
            stickerView!!,
            bsm1,
            bsm2c
        )
    }

    override fun getAlphaView(): View = groupLayout!!

    /**
     * @return 0
     */
    override fun getStickerContainerTranslationX(): Float {
        return 0f
    }

    /**
     * 全局贴纸 在sticker容器中的位置
     * @return 文本容器 Top+Bottom 除以 2 - 本视图 Top+Bottom 除以2
     */
    override fun getStickerContainerTranslationY(): Float {
        return ((containerLayout!!.top + containerLayout!!.bottom) / 2
                - (top + bottom) / 2).toFloat()
    }

    /**
     * 全局贴纸 在sticker容器中的位置
     */
    override fun getStickerInitTranslationY(): Float {
        val hashTagModel = hashTagModel
        return (hashTagModel!!.baseStickerModel.centerY + hashTagModel.baseStickerModel.translateY) + hashTagModel.baseStickerModel.containerTop - (top + bottom) / 2
    }

}
