/*
 * Manages emoji slider stickers on an editing screen. It creates a EmojiSliderStickerHolder
 * controller per model and copies models under a new id. It also drives a single full-size editing
 * view. On each sticker event it takes the hit sticker's model, or a default one, and tags the
 * source on sticker pages. It then shows the editing view or creates it the first time, wires an
 * edit listener, focuses the question text with the cursor at its end, and hides the tapped
 * sticker while it is edited.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel;

import kotlin.jvm.functions.Function1;

public final class EmojiSliderStickerPresenter extends BaseStickerComponent<EmojiSliderStickerModel> {

    /**
     * Created on the first sticker event and added to containerLayout, then reused and rebound for
     * later events.
     */
    public EmojiSliderStickerView emojiSliderView;

    public EmojiSliderStickerPresenter(Context context, FrameLayout layout, FrameLayout containerLayout, LifecycleOwner lifecycleOwner, StickerConfig2 stickerConfig, ServiceLocator dependency) {
        super(context, layout, containerLayout, lifecycleOwner, stickerConfig, dependency);

    }


    @Override
    public final BaseStickerPresenter<StickerModel> createController(StickerModel stickerModel, StickerConfig stickerConfig, LifecycleOwner lifecycleOwner) {
        return (BaseStickerPresenter<StickerModel>) (BaseStickerPresenter) new EmojiSliderStickerHolder(this.context, (EmojiSliderStickerModel) stickerModel, this.layout, stickerConfig, lifecycleOwner, this.stickerStore);
    }

    @Override
    public final StickerModel copyWithId(StickerModel stickerModel, int i) {
        EmojiSliderStickerModel emojiSliderStickerModel = (EmojiSliderStickerModel) stickerModel;
        BaseStickerModel baseStickerModel = emojiSliderStickerModel.getBaseStickerModel();
        return emojiSliderStickerModel.copy(baseStickerModel.copy(i, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange), emojiSliderStickerModel.clickable, emojiSliderStickerModel.visible, emojiSliderStickerModel.questionText, emojiSliderStickerModel.emojiContent, emojiSliderStickerModel.voteVal, emojiSliderStickerModel.answerCount, emojiSliderStickerModel.voteAverage, emojiSliderStickerModel.androidVer, emojiSliderStickerModel.iosVer);
    }

    @Override
    public final StickerType2 getStickerType() {
        return StickerType2.EMOJI_SLIDER;
    }

    @Override
    public final void onStickerEvent(HitResult hitResult, TextEditViewShowParams textEditViewShowParams, StickerEventDispatcher stickerEventDispatcher, String str, Function1 function1) {
        StickerModel stickerModel;
        // With no hit or no hit model, builds a default model whose container bounds are the
        // layout's current left, top, width and height. In the slider's copy order this sets
        // clickable false, visible true, no question, a fixed emoji string, no vote data, and "19"
        // and "8.3" in the androidVer and iosVer positions.
        if (hitResult == null || (stickerModel = hitResult.getStickerModel()) == null) {
            stickerModel = new EmojiSliderStickerModel(new BaseStickerModel(0, 0, StickerType2.EMOJI_SLIDER, 0, 0, 0.0f, 0.0f, 0, 0, this.layout.getLeft(), this.layout.getTop(), this.layout.getWidth(), this.layout.getHeight(), 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null, false, -7685, 15, null), false, true, null, "\ud83d\ude0d", null, null, null, "19", "8.3");
        }
        // The hit's model must be an emoji slider model for this cast to succeed.
        EmojiSliderStickerModel emojiSliderStickerModel = (EmojiSliderStickerModel) stickerModel;


        // On sticker pages the source becomes "2". When the model came from hitResult, this
        // changes that sticker's own model.
        if (StickerPageUtilsKt.isStickerPage(str)) {
            emojiSliderStickerModel.getBaseStickerModel().setStickerSource("2");
        }
        // Reads the old visibility before forcing VISIBLE (0), so animateVisibility can compare
        // the previous and new states. The view is then rebound to this event's model and
        // dispatcher.
        EmojiSliderStickerView emojiSliderStickerView2 = this.emojiSliderView;
        if (emojiSliderStickerView2 != null) {
            int visibility = emojiSliderStickerView2.getVisibility();
            emojiSliderStickerView2.setVisibility(0);
            AttachInfoRecomputeHelper.animateVisibility(visibility, 0, emojiSliderStickerView2);
            emojiSliderStickerView2.bindModel(emojiSliderStickerModel, stickerEventDispatcher);
        } else {
            this.emojiSliderView = new EmojiSliderStickerView(this.context, this.stickerStore, emojiSliderStickerModel, stickerEventDispatcher);
            // A new view fills the container, since -1 is MATCH_PARENT for both width and height.
            this.containerLayout.addView(this.emojiSliderView, new ViewGroup.LayoutParams(-1, -1));
        }


        EmojiSliderStickerView emojiSliderStickerView3 = this.emojiSliderView;
        if (emojiSliderStickerView3 != null) {
            // A new edit listener is built on every event, carrying this event's callback,
            // dispatcher and hit.
            emojiSliderStickerView3.setStickerEditListener(new StickerEditListener2(StickerType2.EMOJI_SLIDER, function1, stickerEventDispatcher, hitResult));
        }
        EmojiSliderStickerView emojiSliderStickerView4 = this.emojiSliderView;
        if (emojiSliderStickerView4 != null) {
            // Focuses the question field and puts the cursor after its current text. A null
            // editable puts it at 0.
            emojiSliderStickerView4.getEmojiSliderEditText().requestFocus();
            EditText emojiSliderEditText = emojiSliderStickerView4.getEmojiSliderEditText();
            Editable editableText = TextUtils6.getEditableText(emojiSliderStickerView4.getEmojiSliderEditText(), new CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxrPah5xMPTV/JolMnC3GIt2Qychq2+8uTDJ0RpSV0UAh7MDG8lGTzzLivhVG0VWrB/Y3VosTPd5nFKxeY=", null));
            emojiSliderEditText.setSelection(editableText != null ? editableText.length() : 0);
        }
        // Hides the tapped sticker while its content is shown in the editing view.
        if (hitResult != null) {
            hitResult.setVisible(false);
        }

    }
}
