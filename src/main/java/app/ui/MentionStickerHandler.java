/*
 * Turns mention stickers into views and image paths for a StickerResourceProvider. createView
 * builds a MentionStickerView2, sets its capsule flag, binds the model and, for the non-capsule
 * style, applies the Neon font to the title. buildImagePath names a PNG under basePath, and
 * resizeModel returns a copy of the model with two base values replaced. Each method that takes a
 * StickerModel casts it to MentionStickerModel, so other sticker types throw ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

/**
 * MentionStickerHandler.java
 * 提及贴纸处理器，负责创建和管理MentionStickerView
 *
 * 职责：
 * 1. 创建MentionStickerView实例
 * 2. 配置贴纸外观
 * 3. 处理字体应用
 */
public final class MentionStickerHandler extends StickerResourceProvider {

    /**
     * Root directory for image paths; buildImagePath puts files in a mention_sticker subfolder
     * under it.
     */
    public final String basePath;
    /**
     * Looked up by font name, only for stickers not using the capsule style.
     */
    public final TypefaceProvider2 fontProvider;
    /**
     * Used by createView to construct each new view.
     */
    public final Context context;

    public MentionStickerHandler(Context context, StickerImageLoader stickerImageLoader, TypefaceProvider2 typefaceProvider, String basePath) {
        super(context, stickerImageLoader);
        this.context = context;
        this.basePath = basePath;
        this.fontProvider = typefaceProvider;
    }

    /**
     * Gives basePath/mention_sticker/id_millis.png: basePath "/data/x", id 7 and time 1000 give
     * "/data/x/mention_sticker/7_1000.png". Two calls for the same id within one millisecond
     * return the same path.
     */
    @Override
    public String buildImagePath(StickerModel stickerModel) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder()
                .append(this.basePath)
                .append("/mention_sticker/")
                .append(((MentionStickerModel) stickerModel).getId())
                .append('_')
                .append(System.currentTimeMillis())
                .append(".png"));
    }

    @Override
    public View createView(StickerModel stickerModel) {
        MentionStickerModel mentionStickerModel = (MentionStickerModel) stickerModel;
        MentionStickerView2 mentionStickerView = new MentionStickerView2(this.context);

        // The capsule flag is assigned before the model is bound, and the font is applied after
        // binding.
        mentionStickerView.useCapsuleStyle = mentionStickerModel.getUseCapsuleStyle();
        mentionStickerView.bindModel(mentionStickerModel);

        // Capsule-style stickers keep their typeface; otherwise Neon is applied only when the
        // provider finds it and the view has a title field.
        if (!mentionStickerModel.getUseCapsuleStyle()) {
            Typeface typeface = this.fontProvider.getTypefaceByFontName("Neon");
            if (typeface != null) {
                TextView titleEditText = mentionStickerView.getTitleEditText();
                if (titleEditText != null) {
                    titleEditText.setTypeface(typeface);
                }
            }
        }

        return mentionStickerView;
    }

    @Override
    public StickerType4 getStickerType() {
        return StickerType4.MENTION;
    }

    /**
     * Rebuilds the base model keeping every field except the two that follow centerY, which take i
     * and i2, then wraps it in a mention copy whose own fields are carried over unchanged.
     */
    @Override
    public StickerModel resizeModel(StickerModel stickerModel, int i, int i2) {
        MentionStickerModel mentionStickerModel = (MentionStickerModel) stickerModel;
        BaseStickerModel baseStickerModel = mentionStickerModel.getBaseStickerModel();

        // Arguments must follow copy's parameter order exactly; swapping two of the same type
        // would still compile but put values in the wrong fields.
        BaseStickerModel newBase = baseStickerModel.copy(
                baseStickerModel.id,
                baseStickerModel.zIndex,
                baseStickerModel.type,
                baseStickerModel.left,
                baseStickerModel.top,
                baseStickerModel.centerX,
                baseStickerModel.centerY,
                i,
                i2,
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

        return mentionStickerModel.copy(
                newBase,
                mentionStickerModel.user,
                mentionStickerModel.userId,
                mentionStickerModel.secUid,
                mentionStickerModel.userName,
                mentionStickerModel.avatarUrl,
                mentionStickerModel.nickname,
                mentionStickerModel.useNickName,
                mentionStickerModel.editable,
                mentionStickerModel.visible,
                mentionStickerModel.useCapsuleStyle
        );
    }
}
