/*
 * Manages interactive emoji stickers on an editing screen. It creates InteractiveEmojiStickerView
 * controllers, copies models under a new id, and drives one full-size editing view. Its
 * configuration comes from ContainerUtils using the same dependency it is given. On each sticker
 * event it resolves the hit model or a default one and tags the source on sticker pages. It then
 * builds an edit listener and either creates the editing view with that listener or reshows and
 * rebinds the existing one.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel;

import kotlin.jvm.functions.Function1;

public final class InteractiveEmojiStickerPresenter extends BaseStickerComponent<InteractiveEmojiStickerModel> {
    /**
     * Null until the first sticker event, then reused for every later event.
     */
    public InteractiveEmojiView stickerView;

    public InteractiveEmojiStickerPresenter(Context context, FrameLayout layout, FrameLayout containerLayout, LifecycleOwner lifecycleOwner, ServiceLocator dependency) {
        super(context, layout, containerLayout, lifecycleOwner, ContainerUtils.getContainerUtils(dependency), dependency);
    }

    @Override
    public final BaseStickerPresenter<StickerModel> createController(StickerModel stickerModel, StickerConfig stickerConfig, LifecycleOwner lifecycleOwner) {
        // The model must be an InteractiveEmojiStickerModel, or the cast throws
        // ClassCastException.
        return (BaseStickerPresenter<StickerModel>) (BaseStickerPresenter) new InteractiveEmojiStickerView(this.context, (InteractiveEmojiStickerModel) stickerModel, this.layout, stickerConfig, lifecycleOwner, this.stickerStore);
    }

    @Override
    public final StickerModel copyWithId(StickerModel stickerModel, int i) {
        InteractiveEmojiStickerModel interactiveEmojiStickerModel = (InteractiveEmojiStickerModel) stickerModel;
        BaseStickerModel baseStickerModel = interactiveEmojiStickerModel.getBaseStickerModel();
        return interactiveEmojiStickerModel.copy(baseStickerModel.copy(i, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange), interactiveEmojiStickerModel.clickable, interactiveEmojiStickerModel.visible, interactiveEmojiStickerModel.emojiContent, interactiveEmojiStickerModel.androidVer, interactiveEmojiStickerModel.iosVer);
    }

    @Override
    public final StickerType2 getStickerType() {
        return StickerType2.INTERACTIVE_EMOJI;
    }

    @Override
    public final void onStickerEvent(HitResult hitResult, TextEditViewShowParams textEditViewShowParams, StickerEventDispatcher stickerEventDispatcher, String str, Function1 function1) {
        StickerModel stickerModel;
        // The default model takes its container bounds from the layout's current position and
        // size. It sets clickable false, visible true, a fixed emoji string, and "19" and "8.3" in
        // the androidVer and iosVer positions.
        if (hitResult == null || (stickerModel = hitResult.getStickerModel()) == null) {
            stickerModel = new InteractiveEmojiStickerModel(new BaseStickerModel(0, 0, StickerType2.INTERACTIVE_EMOJI, 0, 0, 0.0f, 0.0f, 0, 0, this.layout.getLeft(), this.layout.getTop(), this.layout.getWidth(), this.layout.getHeight(), 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null, false, -7685, 15, null), false, true, "\ud83d\ude0d", "19", "8.3");
        }
        InteractiveEmojiStickerModel interactiveEmojiStickerModel = (InteractiveEmojiStickerModel) stickerModel;
        // Setting source "2" changes the hit sticker's own model when the model came from
        // hitResult.
        if (StickerPageUtilsKt.isStickerPage(str)) {
            interactiveEmojiStickerModel.getBaseStickerModel().setStickerSource("2");
        }
        // The listener is built before the view check because both the constructor and bindModel
        // need it. A new one is made for each event.
        StickerEditListener2 stickerEditListener2 = new StickerEditListener2(StickerType2.INTERACTIVE_EMOJI, function1, stickerEventDispatcher, hitResult);
        InteractiveEmojiView interactiveEmojiView = this.stickerView;
        if (interactiveEmojiView == null) {
            this.stickerView = new InteractiveEmojiView(this.context, interactiveEmojiStickerModel, this.stickerStore, stickerEditListener2);
            // The first event creates the view at MATCH_PARENT size and returns without the
            // visibility animation.
            this.containerLayout.addView(this.stickerView, new ViewGroup.LayoutParams(-1, -1));
            return;
        }
        // The old visibility is captured before forcing VISIBLE (0), so animateVisibility sees the
        // change.
        int visibility = interactiveEmojiView.getVisibility();
        interactiveEmojiView.setVisibility(0);
        AttachInfoRecomputeHelper.animateVisibility(visibility, 0, interactiveEmojiView);
        interactiveEmojiView.bindModel(interactiveEmojiStickerModel, stickerEditListener2);
    }
}
