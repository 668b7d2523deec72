/*
 * Helpers for On This Day posts: one picks the date label format for a timestamp, and the others
 * reposition the date title and time text stickers for a canvas size. adjustOnThisDayStickers
 * checks the model's On This Day data and the sizes, hands its text stickers to transformStickers
 * and clears the adjust flag; transformStickers looks up the style's offsets and returns a new
 * list in which only the title and time stickers are replaced by repositioned copies.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.bddatefmt.BDDateFormat;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class OnThisDayUtils {
    /**
     * Compares only month and day, ignoring the year: the current month and day are read before
     * the calendar is moved to j, so a timestamp on today's month and day in any year gets the
     * "ll" pattern and every other timestamp gets "MMM YYYY". Both reads use the default time
     * zone, and formatting uses the default locale.
     */
    public static String formatDateLabel(long j) {
        Calendar instance = Calendar.getInstance();
        int i = instance.get(2);
        int i2 = instance.get(5);
        instance.setTimeInMillis(j);
        if (instance.get(2) == i && instance.get(5) == i2) {
            return new BDDateFormat("ll").LIZIZ(j, Locale.getDefault());
        }
        return new BDDateFormat("MMM YYYY").LIZIZ(j, Locale.getDefault());
    }

    public static void adjustOnThisDayStickers(CreativeModel creativeModel, int i, int i2) {
        // All five conditions must hold; when a size is 0 or negative the flag stays set, so a
        // later call with real sizes can still adjust the stickers.
        if (creativeModel.onThisDayData.isFromOnThisDay() && creativeModel.onThisDayData.getNeedAdjustStickers() && OnThisDayUtils2.isValid(creativeModel.onThisDayData) && i > 0 && i2 > 0) {
            // The canvas width and height are passed twice, once as the sizes to center on and
            // once as the sizes the style offsets scale with.
            creativeModel.stickerModel.textStickerModels = transformStickers(creativeModel.onThisDayData.getTextStyle(), i, creativeModel.stickerModel.textStickerModels, i2, i, i2);
            // Cleared even when transformStickers returned the list unchanged for an unknown
            // style, so the adjustment is attempted once per set flag.
            creativeModel.onThisDayData.setNeedAdjustStickers(false);
        }
    }

    public static List transformStickers(int i, int i2, List list, int i3, int i4, int i5) {
        TextStickerSource textStickerSource = (TextStickerSource) StyleRegistry.TYPE_MAP.get(Integer.valueOf(i));
        // An unknown style or any size of 0 or less returns the input list itself, not a copy.
        if (textStickerSource == null || i2 <= 0 || i3 <= 0 || i4 <= 0 || i5 <= 0) {
            return list;
        }
        // Each offset component is multiplied by the matching canvas size: with i4 = 1080 and
        // offset.x = 0.1 the title's horizontal offset is 108, or -108 in a right-to-left layout.
        PointF offset = textStickerSource.getOffset(i4, i5);
        // Half the width and height, written into every repositioned sticker; a 1080 by 1920
        // canvas gives f = 540 and f2 = 960.
        float f = ((float) i2) / 2.0f;
        float f2 = ((float) i3) / 2.0f;
        List arrayList = new ArrayList();
        // Iterates in order into a new list, so the input list is not modified and sticker order
        // is preserved; an element that is not a TextStickerModel throws ClassCastException.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TextStickerModel textStickerModel = (TextStickerModel) it.next();
            if (textStickerModel.getBusinessSource() == DateTitleType.ON_THIS_DAY_TITLE) {
                BaseStickerModel baseStickerModel = textStickerModel.getBaseStickerModel();
                float offsetX = ((float) i4) * offset.x;
                // Mirror the horizontal offset
                if (RtlUtils.isRtl()) {
                    offsetX = -offsetX;
                }
                float offsetY = ((float) i5) * offset.y;
                // The copy keeps every other field of both models and replaces only the half
                // sizes, the canvas sizes (each given twice) and the two offsets.
                arrayList.add(textStickerModel.copy(baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, f, f2, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, i2, i3, i2, i3, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, offsetX, offsetY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange), textStickerModel.uuid, textStickerModel.richContent, textStickerModel.textStr, textStickerModel.textStrWithLineBreak, textStickerModel.mode, textStickerModel.color, textStickerModel.align, textStickerModel.lineSpacingExtra, textStickerModel.fontModel, textStickerModel.editable, textStickerModel.clickable, textStickerModel.enableGesture, textStickerModel.visible, textStickerModel.enable, textStickerModel.ttsModel, textStickerModel.textStickerInfo, textStickerModel.captionModel, textStickerModel.guideType, textStickerModel.mobModel, textStickerModel.hint, textStickerModel.words, textStickerModel.filterTag, textStickerModel.filterSelected, textStickerModel.cacheWords, textStickerModel.clipStart, textStickerModel.clipEnd, textStickerModel.sourceType, textStickerModel.textMotionModel, textStickerModel.textTemplateModel, textStickerModel.isManualEdited, textStickerModel.mentionList, textStickerModel.hashtagList, textStickerModel.isDMTextSticker, textStickerModel.wasGuide, textStickerModel.captionTemplateModel, textStickerModel.textStyle, textStickerModel.textEventTracking, textStickerModel.editViewUIState, textStickerModel.businessSource, textStickerModel.streakTextStyleModel, textStickerModel.autoLineBreak, textStickerModel.forceEffectRender, textStickerModel.canvasWHFixed, textStickerModel.autoAdaptCanvas, textStickerModel.autoAdaptDpi, textStickerModel.fixedFontSize, textStickerModel.compatModel));
            } else if (textStickerModel.getBusinessSource() == DateTitleType.ON_THIS_DAY_TIME) {
                BaseStickerModel baseStickerModel2 = textStickerModel.getBaseStickerModel();
                // The time sticker adds the style's default offset before mirroring, so the whole
                // sum flips in right-to-left layouts: 108 plus a default of 20 becomes -128.
                float offsetX2 = (((float) i4) * offset.x) + textStickerSource.getDefaultOffset().x;
                if (RtlUtils.isRtl()) {
                    offsetX2 = -offsetX2;
                }
                float offsetY2 = (((float) i5) * offset.y) + textStickerSource.getDefaultOffset().y;
                arrayList.add(textStickerModel.copy(baseStickerModel2.copy(baseStickerModel2.id, baseStickerModel2.zIndex, baseStickerModel2.type, baseStickerModel2.left, baseStickerModel2.top, f, f2, baseStickerModel2.width, baseStickerModel2.height, baseStickerModel2.containerLeft, baseStickerModel2.containerTop, i2, i3, i2, i3, baseStickerModel2.isEmbed, baseStickerModel2.compilePath, baseStickerModel2.centerXInVideo, baseStickerModel2.centerYInVideo, baseStickerModel2.widthInVideo, baseStickerModel2.heightInVideo, offsetX2, offsetY2, baseStickerModel2.scale, baseStickerModel2.rotation, baseStickerModel2.startTime, baseStickerModel2.endTime, baseStickerModel2.isManuallyClipped, baseStickerModel2.uiStartTime, baseStickerModel2.uiEndTime, baseStickerModel2.visible, baseStickerModel2.alpha, baseStickerModel2.highlightState, baseStickerModel2.stickerSource, baseStickerModel2.keyframes, baseStickerModel2.enableNLEChange), textStickerModel.uuid, textStickerModel.richContent, textStickerModel.textStr, textStickerModel.textStrWithLineBreak, textStickerModel.mode, textStickerModel.color, textStickerModel.align, textStickerModel.lineSpacingExtra, textStickerModel.fontModel, textStickerModel.editable, textStickerModel.clickable, textStickerModel.enableGesture, textStickerModel.visible, textStickerModel.enable, textStickerModel.ttsModel, textStickerModel.textStickerInfo, textStickerModel.captionModel, textStickerModel.guideType, textStickerModel.mobModel, textStickerModel.hint, textStickerModel.words, textStickerModel.filterTag, textStickerModel.filterSelected, textStickerModel.cacheWords, textStickerModel.clipStart, textStickerModel.clipEnd, textStickerModel.sourceType, textStickerModel.textMotionModel, textStickerModel.textTemplateModel, textStickerModel.isManualEdited, textStickerModel.mentionList, textStickerModel.hashtagList, textStickerModel.isDMTextSticker, textStickerModel.wasGuide, textStickerModel.captionTemplateModel, textStickerModel.textStyle, textStickerModel.textEventTracking, textStickerModel.editViewUIState, textStickerModel.businessSource, textStickerModel.streakTextStyleModel, textStickerModel.autoLineBreak, textStickerModel.forceEffectRender, textStickerModel.canvasWHFixed, textStickerModel.autoAdaptCanvas, textStickerModel.autoAdaptDpi, textStickerModel.fixedFontSize, textStickerModel.compatModel));
            } else {
                // Stickers from any other source are reused as the same objects.
                arrayList.add(textStickerModel);
            }
        }
        return arrayList;
    }
}
