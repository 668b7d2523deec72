package app.ui

import app.listener.AnimatorListenerLambda
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS20S0100001_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS53S1000000_8
import kotlin.jvm.internal.AwS570S0100000_8

class PollStickerView2(context: Context, private val stickerCallbacks: ServiceLocator14) : BaseStickerView(context, null, 0) {

    private var pollStickerModel: PollStickerModel? = null
    var stickerEditListener: StickerEditListener? = null
    var stateContainer: ObservableState3<PollStickerModel>? = null
    private var pollStateHolder: ObservableState3<PollStickerModel>? = null
    private var alphaViewGroup: ViewGroup? = null
    private var lifecycleOwner: LifecycleOwner? = null
    
    private val pollStickerViewLazy = LazyFactory2.lazyValue(AwS402S0200000_8(context, this, 107))
    val pollStickerView: PollStickerView get() = pollStickerViewLazy.value as PollStickerView
    
    private var containerLayout: FrameLayout? = null
    var stickerEditView: PollStickerView? = null

    override fun getAlphaView(): View? = alphaViewGroup

    override fun applyBottomMargin(bottomMargin: Int) {
        val layoutParams = alphaViewGroup!!.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        ViewUtils5.applyMarginParams(layoutParams, alphaViewGroup)
    }

    override fun applyContainerBottomMargin(bottomMargin: Int) {
        val layoutParams = containerLayout!!.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        ViewUtils5.applyContainerMargin(containerLayout, layoutParams)
    }

    override fun getStickerInitTranslationY(): Float {
        val centerY = pollStickerModel!!.baseStickerModel.centerY
        return centerY + pollStickerModel!!.baseStickerModel.translateY + pollStickerModel!!.baseStickerModel.containerTop - (top + bottom) / 2
    }

    override fun getStickerContainerTranslationX(): Float = 0.0f

    override fun getStickerContainerTranslationY(): Float {
        val top = containerLayout!!.top
        val bottom = containerLayout!!.bottom
        val containerCenter = (top + bottom) / 2
        return (containerCenter - (this.top + this.bottom) / 2).toFloat()
    }

    override fun onEnter(i: Int) {
        if (state == PlayState4.PAUSE) {
            return
        }
        applyBottomMargin(i)
        
        if (hasPollSticker()) {
            val translationY = getStickerInitTranslationY()
            stickerEditView!!.tagView()
            stickerEditView!!.translationY = translationY
            pollStateHolder!!.update(AwS20S0100001_8(
                pollStateHolder!!.value!!.baseStickerModel, translationY, 4), true)
            pollStateHolder!!.update(AFwS230S0000000_8.`get$arr$`(421), true)
            stateContainer!!.update(AFwS230S0000000_8.`get$arr$`(422), true)
            bindPollPanel(stickerEditView!!, 
                pollStateHolder!!.value!!.baseStickerModel,
                stateContainer!!.value!!.baseStickerModel)
        } else {
            stateContainer!!.update(AwS570S0100000_8(this, 749), true)
            
            val scaleX = ObjectAnimator.ofFloat(pollStickerView, "scaleX", 0.0f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(pollStickerView, "scaleY", 0.0f, 1.0f)
            val alpha = ObjectAnimator.ofFloat(getAlphaView(), "alpha", 0.0f, 1.0f)
            
            scaleX.duration = 300
            scaleY.duration = 300
            alpha.duration = 300
            
            alpha.addListener(AnimatorListenerLambda(this, 11))
            
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(listOf(scaleX, scaleY, alpha))
            animatorSet.start()
            
            stickerEditListener?.setEditing(false)
        }
    }

    override fun onExit(i: Int) {
        if (state == PlayState4.PAUSE) {
            return
        }
        super.onExit(i)
        
        // Sync editor state with edit view
        syncPollTexts()
        
        stateContainer!!.update(AFwS230S0000000_8.`get$arr$`(419), true)
        pollStateHolder!!.update(AwS570S0100000_8(this, 748), true)
        stateContainer!!.update(AFwS230S0000000_8.`get$arr$`(420), true)
        
        syncPollPanel(stickerEditView!!,
            stateContainer!!.value!!.baseStickerModel,
            pollStateHolder!!.value!!.baseStickerModel.let { original ->
                original.copy(
                    original.id,
                    original.zIndex,
                    original.type,
                    original.left,
                    original.top,
                    original.centerX,
                    original.centerY,
                    original.width,
                    original.height,
                    original.containerLeft,
                    original.containerTop,
                    original.containerWidth,
                    original.containerHeight,
                    original.mediaWidth,
                    original.mediaHeight,
                    original.isEmbed,
                    original.compilePath,
                    original.centerXInVideo,
                    original.centerYInVideo,
                    original.widthInVideo,
                    original.heightInVideo,
                    original.translateX,
                    original.translateY,
                    pollStickerModel!!.baseStickerModel.scale,
                    original.rotation,
                    original.startTime,
                    original.endTime,
                    original.isManuallyClipped,
                    original.uiStartTime,
                    original.uiEndTime,
                    original.visible,
                    original.alpha,
                    original.highlightState,
                    original.stickerSource,
                    original.keyframes,
                    original.enableNLEChange
                )
            })
    }

    fun hasPollSticker(): Boolean {
        val stickers = StickerServices.getStickers(stickerCallbacks)
        for (item in stickers) {
            if ((item as StickerItem2).stickerType == StickerType4.POLL) {
                return true
            }
        }
        return false
    }

    override fun cancelEdit() {
        stickerEditListener?.onCancel()
    }

    override fun onEditConfirm() {
        stickerEditListener?.setEditing(true)
    }

    override fun hide() {
        val oldVisibility = visibility
        visibility = View.GONE
        ViewHelper.hideAnimated(oldVisibility, View.GONE, this)
        
        pollStateHolder!!.update(AFwS230S0000000_8.`get$arr$`(423), true)
        stateContainer!!.update(AFwS230S0000000_8.`get$arr$`(424), true)
        
        val model = (stateContainer?.value)!!
        val updatedModel = pollStickerModel!!.copy(
            pollStickerModel!!.baseStickerModel,
            true,
            false,
            false,
            model.question,
            model.option1,
            model.option2,
            pollStickerModel!!.pollStickerId
        )
        
        stickerEditListener?.onPollChanged(updatedModel, false)
    }

    fun syncPollTexts() {
        // Sync question
        val currentQuestion = (stateContainer?.value)!!.question
        val newQuestion = TextUtils6.readPollText(pollStickerView.pollStickerTitleEditText,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF066YdQ2ynBJ5dIQaqwEzk8jW6o0M=", null)).toString()
        if (currentQuestion != newQuestion) {
            stateContainer!!.update(AwS570S0100000_8(this, 751), true)
        }
        
        // Sync option1
        val option1 = TextUtils6.readPollText(pollStickerView.pollStickerOptionFirstEditText,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF066YdQ2ynBJ5dIQaqwEzk8jW6o0M=", null)).toString()
        val finalOption1 = if (option1.isEmpty()) context.getString(R.string.yq9) else option1
        stateContainer!!.update(AwS53S1000000_8(finalOption1, 16), true)
        
        // Sync option2
        val option2 = TextUtils6.readPollText(pollStickerView.pollStickerOptionSecondText,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF066YdQ2ynBJ5dIQaqwEzk8jW6o0M=", null)).toString()
        val finalOption2 = if (option2.isEmpty()) context.getString(R.string.yq_) else option2
        stateContainer!!.update(AwS53S1000000_8(finalOption2, 17), true)
    }

    override fun focusTitleEditor() {
        pollStateHolder!!.update(AFwS230S0000000_8.`get$arr$`(425), true)
        stateContainer!!.update(AFwS230S0000000_8.`get$arr$`(426), true)
        
        pollStickerView.pollStickerTitleEditText.requestFocus()
        val editText = pollStickerView.pollStickerTitleEditText
        val text = TextUtils6.readPollText(pollStickerView.pollStickerTitleEditText,
            EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUPDAF066YdQ2ynBJ5dIQaqwEzk8jW6o0M=", null))
        editText.setSelection(text?.length ?: 0)
    }
}
