/*
 * Shows an embedded hashtag sticker on screen and switches it between a display state and an edit
 * state. Two ObservableState3 holders drive this: stateHolder for the shown sticker and
 * editStateHolder for the editing copy, and each method toggles their visible and editable flags
 * in pairs. Positions come from embedModel's base geometry measured against this view's vertical
 * midpoint. Every lateinit field must be assigned before any override runs, and scale and show
 * calls do nothing while the play state is PAUSE.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.animation.addListener
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel

class EmbedHashTagStickerView(context: Context) : BaseStickerView(context, null, 0) {

    
    lateinit var embedModel:EmbedHashTagStickerModel
    
    lateinit var stateHolder:ObservableState3<EmbedHashTagStickerModel>
    
    lateinit var editStateHolder:ObservableState3<EmbedHashTagStickerModel>
    
    lateinit var hashTagEditView:EmbedHashTagEditView
    
    lateinit var backupEditView:EmbedHashTagEditView
    
    lateinit var createdSource:LifecycleOwner
    
    lateinit var alphaContainer:ViewGroup
    
    lateinit var stickerLayout:FrameLayout
    
    lateinit var anchorView:View
    
    
    /**
     * When null, edit-start and sticker results are dropped silently.
     */
    var stickerEditListener:StickerEditListener? = null

    var hashTagStickerContainerTopMargin = DensityUtils8.defaultTopMargin(context)

    override val stickerContainerTranslationY: Float
        get() {
            // Distance from this view's midpoint to the sticker layout's midpoint, using integer
            // halves: layout 100–300 and view 0–1000 give 200 − 500 = −300.
            return  ((stickerLayout.top + stickerLayout.bottom) / 2 - (getTop() + getBottom()) / 2).toFloat()
        }

    override val stickerContainerTranslationX: Float
        
        get() = 0f

    @Override
    override fun updateStickerScale(ratio:Int) {
        if (state == PlayState4.PAUSE) {
            return
        }
        super.updateStickerScale(ratio)
        this.stateHolder.update({ holder ->
            holder.copy(baseStickerModel = holder.baseStickerModel.copy(translateY = getStickerInitTranslationY()))
        }, true);
        this.editStateHolder.update({ holder ->
            holder.copy(contentText = stateHolder.state.contentText)
        }, true);
        this.stateHolder.update({ holder ->
            holder.copy(editable = false)
        }, true);
        val baseStickerModel = this.stateHolder.state.baseStickerModel
        val unrotated = baseStickerModel.copy(rotation = 0F)
        val editBaseModel = this.editStateHolder.state.baseStickerModel
        val emScale = this.embedModel.baseStickerModel.scale;
        this.setStickerScaleAt(this.backupEditView, unrotated, editBaseModel.copy(scale = emScale));
    }

    @Override
    override fun animateShow(atTop:Int) {
        if (state == PlayState4.PAUSE) {
            return
        }
        setContainerBottomMargin(atTop)

        // Empty text only fades the alpha container in over 300 ms and sets full alpha at the end;
        // non-empty text moves the backup edit view into place and switches the holders to edit
        // mode.
        if (embedModel.contentText.isEmpty()) {
            val alpha = ObjectAnimator.ofFloat(getAlphaView(), "alpha", 0f, 1f).apply {
                duration = 300L
                addListener(onEnd = {
                    this@EmbedHashTagStickerView.setAlpha(1f)
                })
            }
            ViewUtils5.startAnimator(alpha)
        } else {
            val emTranslationY = getStickerInitTranslationY();
            ViewAttachTracker.track(backupEditView)
            backupEditView.setTranslationY(emTranslationY);
            // blc is read before the update below, so setStickerAt receives the base model without
            // the new translateY.
            val blc = this.editStateHolder.state.baseStickerModel
            this.editStateHolder.update({ holder ->
                holder.copy(baseStickerModel = blc.copy(translateY = emTranslationY))
            }, true);

            // The edit copy is shown and the display copy hidden, so only one of the two is
            // visible at a time.
            this.editStateHolder.update({ holder ->
                holder.copy(visible = true)
            }, true);

            this.stateHolder.update({ holder ->
                holder.copy(visible = false)
            }, true);

            this.stateHolder.update({ holder ->
                holder.copy(editable = true)
            }, true);
            
            setStickerAt(this.backupEditView, blc, this.stateHolder.state.baseStickerModel.copy(rotation = 0F));
        }        
    }

    @Override
    override fun onEditStart() {
        stickerEditListener?.onEditStart(true)
    }

    @Override
    override fun getAlphaView(): View {
        return alphaContainer
    }

    @Override
    override fun getStickerInitTranslationY(): Float {
        val ctY = embedModel.baseStickerModel.centerY;
        val tlY = embedModel.baseStickerModel.translateY;
        val tlY2 = embedModel.baseStickerModel.containerTop;
        // Sticker centre plus its offset and container top, minus this view's midpoint: centerY
        // 400, translateY 50, containerTop 100 and a 0–1000 view give 550 − 500 = 50.
        return  ctY + tlY + tlY2 - (getTop() + getBottom()) / 2;
    }

    @Override
    override fun setLayoutBottomMargin(margin:Int) {
        val layoutParams = stickerLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = margin
        ViewUtils5.setLayoutParams(stickerLayout, layoutParams)
    }

    @Override
    override fun setContainerBottomMargin(margin:Int) {
        val layoutParams = alphaContainer.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is pulled up by 62 dp in pixels: at density 3 that is 186 px, so 300 becomes
        // 114, and any input under 186 gives a negative margin.
        layoutParams.bottomMargin = margin - DensityUtils8.dp2px(62F, getContext()).toInt()
        ViewUtils5.applyLayoutParams(layoutParams, alphaContainer)
    }

    @Override
    override fun hideSticker() {
        val visibility = getVisibility()
        setVisibility(View.GONE)

        // The helper gets both the old and the new visibility of this view.
        AttachInfoRecomputeHelper.updateVisibility(visibility, View.GONE, this)

        this.editStateHolder.update({ holder ->
            holder.copy(visible = false)
        }, true);

        this.stateHolder.update({ holder ->
            holder.copy(editable = false)
        }, true);
        
        val baseStickerModel = this.embedModel.baseStickerModel
        // A copy that keeps every base field and sets the type to PICTURE_HASHTAG_EMBED.
        val modelWithNewBase =
        baseStickerModel.copy(
            baseStickerModel.id,
            baseStickerModel.zIndex,
            StickerType4.PICTURE_HASHTAG_EMBED,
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
        );

        // The text comes from the display holder, so edits made through it are what is reported.
        val cts = this.stateHolder.state.contentText;
        val modelWithNewContent = this.embedModel.copy(
            modelWithNewBase,
            this.embedModel.hashtagId,
            cts,
            false,
            false,
            true
        );

        // The rebuilt model goes to the listener with false; nothing happens when no listener is
        // set.
        stickerEditListener?.onSticker(modelWithNewContent, false);

    }

    @Override
    override fun focusEditText() {

        // Hides the edit copy and unlocks the display copy before focusing, the reverse of
        // hideSticker.
        this.editStateHolder.update({ holder ->
            holder.copy(visible = false)
        }, true);
        this.stateHolder.update({ holder ->
            holder.copy(editable = true)
        }, true);
        hashTagEditView.contentEditText.requestFocus()
        
        
    }

}
