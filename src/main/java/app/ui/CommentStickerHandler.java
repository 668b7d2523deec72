/*
 * Overlay handler for stickers of type StickerType4.COMMENT. It ignores sticker events and clones
 * models under a new id. For each model it builds a CommentStickerPresenter from the context,
 * layout and stickerStore inherited from StickerOverlayBase.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

import kotlin.jvm.functions.Function1;

public final class CommentStickerHandler extends StickerOverlayBase<CommentStickerModel> {

    public CommentStickerHandler(Context context, FrameLayout frameLayout, FrameLayout frameLayout2, LifecycleOwner lifecycleOwner, StickerCallbacks callbacks, ServiceLocator14 locator14) {
        super(context, frameLayout, frameLayout2, lifecycleOwner, callbacks, locator14);
    }

    @Override
    public final StickerType4 getStickerType() {
        return StickerType4.COMMENT;
    }

    /**
     * Empty, so no hit or text-edit event changes a comment sticker here, and function1 is never
     * called.
     */
    @Override
    public final void onStickerEvent(HitResult hitResult2, TextEditViewShowParams textEditViewShowParams, StickerEventDispatcher stickerEventDispatcher, String string, Function1 function1) {
    }

    /**
     * Returns the model with only the base id replaced by n. Every other base field passes through
     * unchanged, as do the comment data, alpha, visible and isCommentDeleted. For example, a model
     * with id 3 and n = 7 yields an otherwise equal model whose id is 7. The arguments are
     * positional, so their order must match copy's parameter list exactly.
     */
    @Override
    public final StickerModel copyWithId(StickerModel stickerModel, int n) {
        CommentStickerModel model2 = (CommentStickerModel) stickerModel;
        BaseStickerModel model3 = model2.getBaseStickerModel();
        return model2.copy(model3.copy(n,
                model3.zIndex, model3.type,
                model3.left, model3.top,
                model3.centerX, model3.centerY,
                model3.width, model3.height,
                model3.containerLeft, model3.containerTop,
                model3.containerWidth, model3.containerHeight,
                model3.mediaWidth, model3.mediaHeight,
                model3.isEmbed, model3.compilePath,
                model3.centerXInVideo, model3.centerYInVideo,
                model3.widthInVideo, model3.heightInVideo,
                model3.translateX, model3.translateY,
                model3.scale, model3.rotation,
                model3.startTime, model3.endTime,
                model3.isManuallyClipped, model3.uiStartTime,
                model3.uiEndTime, model3.visible,
                model3.alpha, model3.highlightState,
                model3.stickerSource,
                model3.keyframes, model3.enableNLEChange),
                model2.commentStickerModel, model2.alpha,
                model2.visible, model2.isCommentDeleted);
    }

    /**
     * Gives the presenter the result of copy called with the model's own fields, not the passed
     * instance itself. The cast through raw BaseStickerView bridges the presenter's own type
     * argument to the StickerModel-typed return.
     */
    @Override
    public final BaseStickerView<StickerModel> createController(StickerModel stickerModel, StickerFactory factory, LifecycleOwner lifecycleOwner) {
        CommentStickerModel model2 = (CommentStickerModel) stickerModel;
        return (BaseStickerView<StickerModel>) (BaseStickerView) new CommentStickerPresenter(context, layout,
                model2.copy(model2.baseStickerModel, model2.commentStickerModel,
                        model2.alpha, model2.visible, model2.isCommentDeleted), factory, lifecycleOwner, stickerStore);
    }
}
