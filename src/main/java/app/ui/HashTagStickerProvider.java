/*
 * Compiles hashtag stickers. It builds the view for a model, returns a copy of a model sized to
 * new media dimensions, and names the PNG file for a model. createView binds the model to a new
 * HashTagStickerView. The font lookup is applied only when capsule style is off. resolveImagePath
 * keys the file by the model's id under resourceDir.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel;

public final class HashTagStickerProvider extends StickerCompileComponent {

    /**
     * Looks up the typeface by name for the title text of non-capsule stickers.
     */
    public final TypefaceProvider2 fontProvider;

    /**
     * The base directory; image paths are built under its hash_tag_sticker folder.
     */
    public final String resourceDir;

    /**
     * The same context is passed to the superclass and kept here for creating views.
     */
    public final Context context;

    public HashTagStickerProvider(Context context, CompileParams params, TypefaceProvider2 fontProvider, String resourceDir) {
        super(context, params);
        this.context = context;
        this.resourceDir = resourceDir;
        this.fontProvider = fontProvider;
    }

    @Override
    public View createView(StickerModel model) {
        // Any model that is not a HashTagStickerModel throws ClassCastException.
        HashTagStickerModel hashtagModel = (HashTagStickerModel)model;
        HashTagStickerView view = new HashTagStickerView(this.context);
        view.useCapsuleStyle = hashtagModel.getUseCapsuleStyle();
        view.bindHashTagModel(hashtagModel);
        // With capsule style, the view keeps its own font. Otherwise "Neon" is applied only if the
        // provider finds it and the title view exists. If either is null, the default typeface
        // stays.
        if (!hashtagModel.getUseCapsuleStyle()) {
            Typeface typeface = this.fontProvider.getTypefaceByFontName("Neon");
            if (typeface != null) {
                TextView titleEditText = view.getTitleEditText();
                if (titleEditText != null) {
                    titleEditText.setTypeface(typeface);
                }
            }
        }
        return view;
    }

    @Override
    public StickerModel resizeModel(StickerModel model, int mediaWidth, int mediaHeight) {
        HashTagStickerModel hashtagModel = (HashTagStickerModel) model;
        BaseStickerModel baseModel = hashtagModel.getBaseStickerModel();
        // Only the eighth and ninth base arguments take the new values; every other field,
        // including the original mediaWidth and mediaHeight further along, is copied. For example,
        // resizing to 1080 by 1920 puts 1080 and 1920 in those two slots. The hashtag fields of
        // the outer copy are carried over unchanged.
        return hashtagModel.copy(baseModel.copy(baseModel.id, baseModel.zIndex, baseModel.type,
                baseModel.left, baseModel.top, baseModel.centerX, baseModel.centerY,
                mediaWidth, mediaHeight, baseModel.containerLeft, baseModel.containerTop,
                baseModel.containerWidth, baseModel.containerHeight, baseModel.mediaWidth,
                baseModel.mediaHeight, baseModel.isEmbed, baseModel.compilePath, baseModel.centerXInVideo,
                baseModel.centerYInVideo, baseModel.widthInVideo, baseModel.heightInVideo, baseModel.translateX,
                baseModel.translateY, baseModel.scale, baseModel.rotation, baseModel.startTime, baseModel.endTime,
                baseModel.isManuallyClipped, baseModel.uiStartTime, baseModel.uiEndTime, baseModel.visible,
                baseModel.alpha, baseModel.highlightState, baseModel.stickerSource, baseModel.keyframes,
                baseModel.enableNLEChange), hashtagModel.hashtagName, hashtagModel.editable, hashtagModel.visible,
                hashtagModel.useCapsuleStyle);
    }

    @Override
    public String resolveImagePath(StickerModel model) {
        HashTagStickerModel hashTagStickerModel = (HashTagStickerModel) model;
        // For example, resourceDir "/sdcard/res" and id 7 give
        // "/sdcard/res/hash_tag_sticker/7.png". Two models with the same id map to the same file.
        return StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                        .append(this.resourceDir)
                        .append("/hash_tag_sticker/")
                        .append(hashTagStickerModel.getId())
                        .append(".png")
        );
    }

    @Override
    public StickerType getStickerType() {
        // Tags this component as the HASH_TAG compiler, while HashTagStickerFactory builds its
        // base models as MENTION.
        return StickerType.HASH_TAG;
    }
}
