/*
 * Resource provider for comment stickers. It names each sticker's image as a PNG under baseDir,
 * keyed by model id. It builds a CommentStickerView bound to the model's CommentVideoModel and
 * launches an AvatarLoadJob for it. It also clones models with a new width and height.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

public final class CommentStickerRenderer extends StickerResourceProvider {

    /**
     * Kept here as well as in the superclass so createView can construct views.
     */
    public final Context context;
    /**
     * Root directory under which getResourcePath places the comment_sticker folder.
     */
    public final String baseDir;

    public CommentStickerRenderer(Context context, String baseDir, CompileParams compileParams) {
        super(context, compileParams);
        this.context = context;
        this.baseDir = baseDir;
    }

    @Override
    public final StickerType4 getStickerType() {
        return StickerType4.COMMENT;
    }

    /**
     * Joins baseDir, the comment_sticker folder, the model id and the .png suffix. For baseDir
     * /tmp/s and id 42 the result is /tmp/s/comment_sticker/42.png.
     */
    @Override
    public final String getResourcePath(StickerModel stickerModel) {
        CommentStickerModel model2 = (CommentStickerModel) stickerModel;
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append(baseDir)
                        .append("/comment_sticker/")
                        .append(model2.getId())
                        .append(".png"));
    }

    @Override
    public final View createView(StickerModel stickerModel) {
        CommentStickerModel model2 = (CommentStickerModel) stickerModel;
        CommentStickerView view = new CommentStickerView(this.context);
        CommentVideoModel videoModel = model2.getCommentStickerModel();
        // With no video model the view is returned unbound and no avatar job is launched.
        if (videoModel != null) {
            view.bindVideoModel(videoModel);
            // The job is handed the same video model and view that were just bound.
            CoroutineLauncher6.launch(new AvatarLoadJob(videoModel, view, null));
        }
        return view;
    }

    /**
     * Replaces only the base width and height. Container, media and in-video sizes, scale and all
     * other fields are copied as they are. For example, resizing from 100 by 50 to 200 by 80
     * changes just those two fields.
     */
    @Override
    public final StickerModel copyWithSize(StickerModel stickerModel, int width, int height) {
        CommentStickerModel model2 = (CommentStickerModel) stickerModel;
        BaseStickerModel model3 = model2.getBaseStickerModel();
        return model2.copy(model3.copy(model3.id,
                model3.zIndex, model3.type,
                model3.left, model3.top,
                model3.centerX, model3.centerY,
                width, height,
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
}
