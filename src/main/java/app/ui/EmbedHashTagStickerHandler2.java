/*
 * Compile-side component for embedded hashtag stickers of type PICTURE_HASHTAG_EMBED. It returns
 * the compile path already stored in the model's base data instead of deriving a file name. It
 * builds an editable hashtag view bound to the model when running inside a HostActivity. It
 * resizes a model by copying it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel;

public final class EmbedHashTagStickerHandler2 extends StickerCompileComponent {

    public final Context context;

    @Override
    public final String getCompilePath(StickerModel stickerModel) {
        // No path is built here. Whatever compilePath the base model holds, including null, is
        // returned as it is.
        return ((EmbedHashTagStickerModel) stickerModel).getBaseStickerModel().getCompilePath();
    }

    @Override
    public final View createView(StickerModel stickerModel) {
        // Any other context gets a plain empty View, so nothing is bound to the model.
        if (context instanceof HostActivity) {
            EmbedHashTagEditView view = new EmbedHashTagEditView(14, context, null);
            // The context is cast to LifecycleOwner for binding, so a HostActivity that is not a
            // LifecycleOwner throws ClassCastException here. The model is wrapped in an
            // ObservableState3 for the view.
            view.bind((LifecycleOwner) context, new ObservableState3<>(stickerModel));
            return view;
        } else {
            return new View(context);
        }
    }

    @Override
    public final StickerType4 getStickerType() {
        return StickerType4.PICTURE_HASHTAG_EMBED;
    }

    @Override
    public final StickerModel copyWithSize(StickerModel src, int width, int height) {
        EmbedHashTagStickerModel source = (EmbedHashTagStickerModel) src;
        BaseStickerModel baseStickerModel = source.getBaseStickerModel();
        // Only width and height change. The hashtag id, the content text and the editable,
        // clickable and visible flags are copied unchanged.
        return source.copy(
                baseStickerModel.copy(
                        baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left,
                        baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                        width, height,
                        baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth,
                        baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                        baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo,
                        baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale,
                        baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped,
                        baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha,
                        baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange
                ),
                source.hashtagId, source.contentText,
                source.editable,
                source.clickable,
                source.visible
        );
    }

    public EmbedHashTagStickerHandler2(Context context, CompileParams compileParams2) {
        super(context, compileParams2);
        this.context = context;
    }
}
