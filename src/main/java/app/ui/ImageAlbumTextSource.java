/*
 * Implements EditPageInfo from the text stickers on every image of the model's image album. Each
 * method rereads the album, fetches each image's stickers through
 * StickerDataConverter.getImageTextStickers with the current useTextNewEngine flag, and flattens
 * the texts; nothing is cached, so later edits show on the next call. getTitle and getTexts prefer
 * a sticker's non-null sub-template texts and fall back to its own text, while getText,
 * getTextLength and getHint use only the sticker's own text. A null album or image list gives an
 * empty result, or 0 for the length.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImageAlbumTextSource implements EditPageInfo {

    /**
     * Read afresh on each call; the engine flag is also derived from it for each image.
     */
    public final VideoPublishEditModel model;

    public ImageAlbumTextSource(VideoPublishEditModel videoPublishEditModel) {
        this.model = videoPublishEditModel;
    }

    @Override
    public final String getTitle() {
        ImageAlbumData imageAlbumData = this.model.getImageAlbumData();
        List<SingleImageData> imageList;
        Collection titles;
        // Assignment inside the condition: imageList is only fetched when the album is non-null.
        if (imageAlbumData != null && (imageList = imageAlbumData.getImageList()) != null) {
            titles = new ArrayList<>();
            for (SingleImageData singleImageData : imageList) {
                // The flag is computed once per image, so every sticker of one image is converted
                // the same way.
                List<TextStickerData> stickers = StickerDataConverter.getImageTextStickers(singleImageData, PublishEditUtils2.useTextNewEngine(this.model));
                ArrayList imageTitles = new ArrayList<>();
                for (TextStickerData textStickerData : stickers) {
                    List<SubTemplateInfo> subTemplates = textStickerData.getCompatModel().getSubTemplates();
                    ArrayList templateTexts = new ArrayList<>();
                    List stickerTexts = templateTexts;
                    // Null sub-template texts are dropped; if all are null the list stays empty
                    // and the fallback below applies.
                    for (SubTemplateInfo info : subTemplates) {
                        String text = info.text;
                        if (text != null) {
                            templateTexts.add(text);
                        }
                    }
                    // Without sub-template texts the sticker's own text is used
                    if (templateTexts.isEmpty()) {
                        stickerTexts = ListUtils16.singleton(textStickerData.getTextStr());
                    }
                    // Appends in sticker order, so the order within one image is kept.
                    CollectionHelper.addAll(stickerTexts, imageTitles);
                }
                // Images are appended in album order; an image with no stickers adds nothing.
                CollectionHelper.addAll(imageTitles, titles);
            }
        } else {
            titles = EmptyList2.INSTANCE;
        }
        // All texts of all images joined with " | ", e.g. "Hi", "Yo" and "Go" become "Hi | Yo |
        // Go"; an empty list gives no separators.
        return ListUtils17.join$default(titles, " | ", null, null, null, 62);
    }

    @Override
    public final String getText() {
        // Every non-null sticker text of every image, in album order, joined by single newlines
        // with no extra break between images.
        StringBuilder sb = new StringBuilder();
        ImageAlbumData imageAlbumData = this.model.getImageAlbumData();
        if (imageAlbumData != null) {
            List<SingleImageData> imageList = imageAlbumData.getImageList();
            if (imageList != null) {
                ArrayList texts = new ArrayList<>();
                for (SingleImageData singleImageData : imageList) {
                    List<TextStickerData> stickers = StickerDataConverter.getImageTextStickers(singleImageData, PublishEditUtils2.useTextNewEngine(this.model));
                    ArrayList imageTexts = new ArrayList<>();
                    for (TextStickerData textStickerData : stickers) {
                        String textStr = textStickerData.getTextStr();
                        if (textStr != null) {
                            imageTexts.add(textStr);
                        }
                    }
                    CollectionHelper.addAll(imageTexts, texts);
                }
                // Writes straight into sb, which stays empty when the album or image list is null.
                ListUtils17.joinTo(texts, sb, "\n", null, 124);
            }
        }
        return sb.toString();
    }

    @Override
    public final List<String> getTexts() {
        // Only the first image is read; further images never contribute here.
        ImageAlbumData imageAlbumData = this.model.getImageAlbumData();
        List list;
        if (imageAlbumData != null) {
            List<SingleImageData> imageList = imageAlbumData.getImageList();
            if (imageList != null) {
                SingleImageData firstImage = ListUtils17.firstOrNull(imageList);
                if (firstImage != null) {
                    List<TextStickerData> stickers = StickerDataConverter.getImageTextStickers(firstImage, PublishEditUtils2.useTextNewEngine(this.model));
                    // A null at any step (album, image list, first image or stickers) ends at the
                    // empty list returned below.
                    if (stickers != null) {
                        list = new ArrayList<>();
                        for (TextStickerData textStickerData : stickers) {
                            List<SubTemplateInfo> subTemplates = textStickerData.getCompatModel().getSubTemplates();
                            ArrayList templateTexts = new ArrayList<>();
                            List stickerTexts = templateTexts;
                            for (SubTemplateInfo info : subTemplates) {
                                String text = info.text;
                                if (text != null) {
                                    templateTexts.add(text);
                                }
                            }
                            // Same fallback as in getTitle.
                            if (templateTexts.isEmpty()) {
                                stickerTexts = ListUtils16.singleton(textStickerData.getTextStr());
                            }
                            CollectionHelper.addAll(stickerTexts, list);
                        }
                        return list;
                    }
                }
            }
        }
        list = EmptyList2.INSTANCE;
        return list;
    }

    @Override
    public final int getTextLength() {
        // Sums String.length() of each sticker text over all images, counting UTF-16 units; a null
        // text adds 0, e.g. "ab", null and "cde" give 5.
        int i = 0;
        ImageAlbumData imageAlbumData = this.model.getImageAlbumData();
        if (imageAlbumData != null) {
            List<SingleImageData> imageList = imageAlbumData.getImageList();
            if (imageList != null) {
                for (SingleImageData singleImageData : imageList) {
                    for (TextStickerData textStickerData : StickerDataConverter.getImageTextStickers(singleImageData, PublishEditUtils2.useTextNewEngine(this.model))) {
                        String textStr = textStickerData.getTextStr();
                        i += textStr != null ? textStr.length() : 0;
                    }
                }
            }
        }
        return i;
    }

    @Override
    public final String getHint() {
        // Builds one newline-joined block per image and separates the blocks by a blank line, e.g.
        // texts "a" and "b" on the first image, none on the second and "c" on the third give
        // "a\nb\n\nc".
        StringBuilder sb = new StringBuilder();
        ImageAlbumData imageAlbumData = this.model.getImageAlbumData();
        if (imageAlbumData != null) {
            List<SingleImageData> imageList = imageAlbumData.getImageList();
            if (imageList != null) {
                ArrayList hints = new ArrayList<>();
                for (SingleImageData singleImageData : imageList) {
                    StringBuilder imageHint = new StringBuilder();
                    List<TextStickerData> stickers = StickerDataConverter.getImageTextStickers(singleImageData, PublishEditUtils2.useTextNewEngine(this.model));
                    ArrayList imageTexts = new ArrayList<>();
                    for (TextStickerData textStickerData : stickers) {
                        String textStr = textStickerData.getTextStr();
                        if (textStr != null) {
                            imageTexts.add(textStr);
                        }
                    }
                    ListUtils17.joinTo(imageTexts, imageHint, "\n", null, 124);
                    // Images without any text are left out of the hint
                    if (imageHint.toString().length() != 0) {
                        hints.add(imageHint);
                    }
                }
                // Copies the builders into a list before joining them with blank lines.
                List hintList = ListUtils17.toList(hints);
                if (hintList != null) {
                    ListUtils17.joinTo(hintList, sb, "\n\n", null, 124);
                }
            }
        }
        return sb.toString();
    }
}
