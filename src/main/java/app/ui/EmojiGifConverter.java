/*
 * Copies an Emoji's animated URL, id, display name, image type, package id, version and size into
 * a new GifContent, then sets the content type from the sticker type.
 */
package app.ui;

import com.ss.android.ugc.aweme.emoji.model.Emoji;
import com.ss.android.ugc.aweme.im.message.content.GifContent;

public final class EmojiGifConverter {
    public static final GifContent toGifContent(Emoji emoji) {
        GifContent gifContent = new GifContent();
        gifContent.setUrl(emoji.getAnimateUrl());
        gifContent.setImageId(emoji.getId());
        gifContent.setDisplayName(EmojiNameUtils.getDisplayName(emoji));
        gifContent.setImageType(emoji.getAnimateType());
        gifContent.setPackageId(emoji.getResourcesId());
        gifContent.setVersion(emoji.getVersion());
        gifContent.setWidth(emoji.getWidth());
        gifContent.setHeight(emoji.getHeight());
        // Sticker type 2 gives content type 501. Type 3 gives 502 and also copies the sticker id.
        // Any other value gives 500.
        if (emoji.getStickerType() == 2) {
            gifContent.type = 501;
        } else if (emoji.getStickerType() == 3) {
            gifContent.type = 502;
            gifContent.setStickerId(emoji.getStickerId());
        } else {
            gifContent.type = 500;
        }
        return gifContent;
    }
}
