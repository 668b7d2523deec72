/*
 * Builds the text stickers placed on a changed avatar image: a nickname tag, the prompt as a title
 * and, outside the social-avatar flow, the current date. The constructor captures the '@'-prefixed
 * nickname and today's date once. buildStickers then works out sizes and positions, measuring the
 * text with TextLayoutBuilder in the social-avatar case, and passes each sticker to
 * createTextSticker. createTextSticker fills in defaults chosen by a flags bitmask, then sets
 * scale, position, font size and wrapped lines. The only state shared between these calls is the
 * two final strings.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Point;
import android.text.Layout;

import com.bytedance.bddatefmt.BDDateFormat;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

public final class ChangeAvatarAddTextUtils {
    /**
     * Built once in the constructor from the account service's current user, with '@' prepended.
     */
    public final String nicknameTag;
    /**
     * Today's date in the pattern M/D/YYYY and the default locale, taken when the object is
     * constructed.
     */
    public final String dateText;

    public ChangeAvatarAddTextUtils() {
        StringBuilder builder = StringBuilderUtils.newStringBuilder().append('@');
        UserInfo6 currentUser = ServiceLocator30.get().getAccountService().getCurrentUser();
        String nickname = currentUser != null ? currentUser.getNickname() : null;
        String formattedTag = StringBuilderUtils.buildString(builder.append(nickname));
        this.nicknameTag = formattedTag;
        BDDateFormat dateFormatter = new BDDateFormat("M/D/YYYY");
        this.dateText = dateFormatter.LIZIZ(System.currentTimeMillis(), Locale.getDefault());
    }

    /**
     * Each set bit in flags replaces one argument with a fixed value: 32 clears the font size, 64
     * forces alignment 1, 128 sets alpha to -1, 256 drops the given lines and 512 uses an editCtr
     * pair of (1.0, true). Example: flags 256 keeps size, alignment, alpha and editCtr but makes
     * the lines get recomputed by wrapping. Lower bits are never read, so text, x, y and scale are
     * used as passed.
     */
    public static TextStickerData createTextSticker(ChangeAvatarAddTextUtils self, Activity activity, String text, float x, float y, float scale, Integer defaultTextSize, int alignType, int defaultAlpha, String[] defaultTexts, TextStickerData.Pair defaultEditCtr, int flags) {
        int alignCode;
        String[] textLines;
        Integer adjustedSize = (flags & 32) != 0 ? null : defaultTextSize;
        alignCode = (flags & 64) != 0 ? 1 : alignType;
        int alphaValue = (flags & 128) != 0 ? -1 : defaultAlpha;
        textLines = (flags & 256) != 0 ? null : defaultTexts;
        TextStickerData.Pair<Float, Boolean> editCtr = (flags & 512) != 0 ? new TextStickerData.Pair<Float, Boolean>(1.0F, Boolean.TRUE) : defaultEditCtr;
        self.getClass();
        JediFont font = TuxFontRegistry.getFont(2, false);
        TextStickerData sticker = new TextStickerData(text, 1, alphaValue, alignCode, font, null, 0, 0, 0, 0, null, null, false, null, 0L, 0L, 0.0F, 0.0F, 0L, false, false, false, editCtr, null, 0.0F, 0.0F, false, false, false, 0, null, null, null, null, 0, null, null, 0, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, 0.0F, 0.0F, 0, 0, 0, 0, 0.0F, null, false, null, null, null, null, null, null, null, false, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, 0, 0, null, 0, null, null, null, null, null, false, false, null, null, false, false, false, false, null, -4194336, -1, -1, 4095, null);
        sticker.setScale(scale);
        sticker.setX(x);
        sticker.setY(y);
        // The edit center is half the width and height DensityUtils8 reports for the activity,
        // using integer division, so a 1080 by 2340 screen gives (540, 1170).
        Point centerPoint = new Point(DensityUtils8.width(activity) / 2, DensityUtils8.height(activity) / 2);
        sticker.setEditCenterPoint(centerPoint);
        // With no size, the sticker keeps the font size it was constructed with.
        if (adjustedSize != null) {
            sticker.setFontSize(adjustedSize);
        }
        // Caller-given lines take priority; otherwise wrapText gets the sticker after its font
        // size is applied, so wrapping uses that size.
        String[] lines = textLines != null ? textLines : TextWrapUtils.wrapText(sticker, activity);
        // All lines go into one TextWrapLine, so the list has exactly one element.
        List<TextWrapLine> lineList = Collections.singletonList(TextWrapUtils.createTextWrap(lines));
        sticker.setTextWrapList(lineList);
        return sticker;

    }

    /**
     * Returns the nickname and title stickers, plus a date sticker only when the model is not from
     * a social avatar.
     */
    public final List buildStickers(Activity activity, VideoPublishEditModel model, String prompt) {
        boolean isFromSocialAvatar = model.creativeModel.changeAvatarModel.isFromSocialAvatar;

        // Canvas size from ImageSizes; the social branch measures text against this width and lays
        // it out within this height.
        Pair sizePair = ImageSizes.getSize();
        int width = ((Number) sizePair.getFirst()).intValue();
        int height = ((Number) sizePair.getSecond()).intValue();
        boolean isWide = ImageSizes.isWide();

        int deviceHeight = DensityUtils8.height(activity);
        float canvasWidth = width;
        // Divisor used by every centering step below.
        float half = 2;
        // Default placement: the name is centered on the canvas width but placed vertically from
        // the device height, 123dp below the screen's middle, with the title 220dp above the
        // middle.
        float nameX = canvasWidth / half;
        float baseY = deviceHeight / half;
        float nameY = DensityUtils8.dpToPx(123.0F, activity) + baseY;
        float titleY = baseY - DensityUtils8.dpToPx(220.0F, activity);
        Integer defaultSize = 24;
        // Social avatar gives 20 when wide and 24 otherwise, other flows give null; the social
        // branch later overwrites it with the measured size.
        Integer nameTextSize = isFromSocialAvatar ? isWide ? Integer.valueOf(20) : defaultSize : null;
        Integer titleTextSize;
        if (isFromSocialAvatar) {
            if (isWide) {
                titleTextSize = 36;
            } else {
                titleTextSize = 42;
            }
        } else {
            titleTextSize = null;
        }

        String[] rawTextLines;
        float titleX;
        int textColor;
        if (isFromSocialAvatar) {
            // The text box is the canvas width minus 56dp minus the 28dp padding; at 3 px per dp
            // on a 1080 px canvas that is 1080 - 168 - 84 = 828 px.
            float padding = DensityUtils8.dpToPx(28.0F, activity);
            float maxTextWidth = canvasWidth - DensityUtils8.dpToPx(56.0F, activity) - padding;
            TextLayoutBuilder builder = new TextLayoutBuilder();
            builder.setText(prompt);
            builder.setMaxLines(2);
            int wrapWidth = (int) maxTextWidth;
            builder.params.width = wrapWidth;
            builder.setTextSize(123);
            List sizes;
            // The size pairs are (30, 36) and (24, 28) for wide canvases, (40, 42) and (28, 36)
            // otherwise; they go to buildLayout with the two-line, 828 px-style width limit.
            if (isWide) {
                Pair[] items = new Pair[2];
                items[0] = new Pair<>(30, 36);
                items[1] = new Pair<>(defaultSize, 28);
                sizes = ListUtils16.listOf(items);
            } else {
                Pair[] items = new Pair[2];
                items[0] = new Pair<>(40, 42);
                items[1] = new Pair<>(28, 36);
                sizes = ListUtils16.listOf(items);
            }

            Layout layout = TextLayoutBuilder.buildLayout(builder, 0.0F, false, sizes, 27);
            // The title size becomes whatever text size the returned layout's paint ended up with,
            // converted to sp.
            titleTextSize = DensityUtils8.pxToSp(layout.getPaint().getTextSize(), activity);
            // For a wrapped title, line one is the text up to the first line end and line two is
            // everything after it to the end of the text; a single line keeps the whole prompt.
            if (layout.getLineCount() > 1) {
                int startIndex = layout.getLineStart(0);
                int endIndex = layout.getLineEnd(0);
                CharSequence line1 = layout.getText().subSequence(startIndex, endIndex);
                CharSequence line2 = layout.getText().subSequence(endIndex, layout.getText().length());
                rawTextLines = new String[]{line1.toString(), line2.toString()};
            } else {
                rawTextLines = new String[]{prompt};
            }

            TextLayoutBuilder builder1 = new TextLayoutBuilder();
            builder1.setText(nicknameTag);
            builder1.setMaxLines(1);
            builder1.params.width = wrapWidth;
            // The nickname is measured on one line at size 23 for wide canvases, 13 otherwise, and
            // its final paint size becomes nameTextSize.
            builder1.setTextSize(isWide ? 23 : 13);
            Layout tagLayout = builder1.build();
            nameTextSize = DensityUtils8.pxToSp(tagLayout.getPaint().getTextSize(), activity);

            int titleHeight = layout.getHeight();
            float titleMaxWidth;
            // The title's width is its widest line, since both lines share one center x.
            if (layout.getLineCount() > 1) {
                titleMaxWidth = Math.max(layout.getLineMax(0), layout.getLineMax(1));
            } else {
                titleMaxWidth = layout.getLineMax(0);
            }
            int tagHeight = tagLayout.getHeight();
            float tagMaxWidth = tagLayout.getLineMax(0);
            // Sums title height, tag height, twice 10dp and maxTextWidth; e.g. 200 + 60 + 60 + 828
            // = 1148 px at 3 px per dp.
            float activeAreaHeight = titleHeight + tagHeight + DensityUtils8.dpToPx(10.0F, activity) * half + maxTextWidth;
            // 55% of the canvas height left over goes above the text block: (1920 - 1148) * 0.55 =
            // 424.6; it turns negative when the block is taller than the canvas.
            double paddingTop = (height - activeAreaHeight) * 0.55D;
            // x values are centers: half the measured width plus the 28dp padding, so each line's
            // left edge sits at the padding.
            nameX = tagMaxWidth / half + padding;
            // The tag center sits 10dp below the title: 200 + 424.6 + 30 + 60 / 2 = 684.6 in the
            // example, while the title center is 200 / 2 + 424.6 = 524.6; the halvings of int
            // heights use integer division.
            nameY = (float) (titleHeight + paddingTop + DensityUtils8.dpToPx(10.0F, activity) + tagHeight / 2);
            titleX = titleMaxWidth / half + padding;
            titleY = (float) (titleHeight / 2 + paddingTop);

            LogTags2 tag = LogTags2.avatarTag;
            ToolsLog.log(tag, "ChangeAvatarAddTextUtils", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("name   - width: ").append(tagMaxWidth).append(", height: ").append(tagHeight)));
            ToolsLog.log(tag, "ChangeAvatarAddTextUtils", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("title  - width: ").append(titleMaxWidth).append(", height : ").append(titleHeight)));
            ToolsLog.log(tag, "ChangeAvatarAddTextUtils", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("others - activeAreaHeight: ").append(activeAreaHeight).append(", paddingTop : ").append(paddingTop)));

            // Text color comes from the social avatar info, or -1 (opaque white as an ARGB int)
            // when it has none.
            Integer avatarColor = model.creativeModel.changeAvatarModel.socialAvatarUpdateInfoStruct.getAvatarColor();
            if (avatarColor != null) {
                textColor = avatarColor;
            } else {
                textColor = -1;
            }
        } else {
            isFromSocialAvatar = false;
            titleX = nameX;
            rawTextLines = null;
            textColor = -1;
        }

        Integer selectionScore = model.creativeModel.changeAvatarModel.socialAvatarUpdateInfoStruct.getStyleSelection();
        // true when the selected style is one of the known style options
        boolean matchesStyle = false;
        // Only social-avatar stickers can match; the loop stops at the first option whose index
        // equals the selection, and a null selection or an empty list leaves matchesStyle false.
        if (isFromSocialAvatar) {
            List colors = (List) ColorPaletteUtils.itemsHolder.getValue();
            if (!(colors instanceof Collection) || !colors.isEmpty()) {
                Iterator iterator = colors.iterator();
                while (iterator.hasNext()) {
                    StyleOption option = (StyleOption) iterator.next();
                    int optionIndex = option.index;
                    if (selectionScore != null && optionIndex == selectionScore.intValue()) {
                        matchesStyle = true;
                        break;
                    }
                }
            }
        }

        LogTags2 tag = LogTags2.avatarTag;
        String tagMessage = "ChangeAvatarAddTextUtils";
        StringBuilder builder = StringBuilderUtils.newStringBuilder().append("canvas - width: ").append(width).append(", height: ").append(height);
        String log1 = StringBuilderUtils.buildString(builder);
        ToolsLog.log(tag, tagMessage, log1);

        builder = StringBuilderUtils.newStringBuilder().append("name   - x_offset: ").append(nameX).append(", y_offset: ").append(nameY);
        log1 = StringBuilderUtils.buildString(builder);
        ToolsLog.log(tag, tagMessage, log1);

        builder = StringBuilderUtils.newStringBuilder().append("title  - titleTextSize: ").append(titleTextSize).append(", x_offset: ").append(titleX).append(", y_offset : ").append(titleY);
        log1 = StringBuilderUtils.buildString(builder);
        ToolsLog.log(tag, tagMessage, log1);

        List stickerList = new ArrayList();
        String nicknameText = nicknameTag;
        // Alignment code 1 in the social flow, 2 otherwise.
        int alignCode = isFromSocialAvatar ? 1 : 2;
        // The nickname takes the avatar color only on a style match; otherwise it gets -1.
        int color = matchesStyle ? textColor : -1;
        Float scaleValue;
        Boolean editable;
        // On a style match the nickname's editCtr pair is (0.7, false), otherwise (1.0, true).
        if (matchesStyle) {
            scaleValue = 0.7F;
            editable = Boolean.FALSE;
        } else {
            scaleValue = 1.0F;
            editable = Boolean.TRUE;
        }
        TextStickerData.Pair scalePair = new TextStickerData.Pair<>(scaleValue, editable);

        // Flags 256 discard the null lines argument, so the nickname is wrapped by
        // createTextSticker; size, alignment, color and pair are used as given.
        TextStickerData nicknameSticker = createTextSticker(this, activity, nicknameText, nameX, nameY, 1.0F, nameTextSize, alignCode, color, null, scalePair, 256);
        stickerList.add(nicknameSticker);
        // Flags 512 turn the null pair into (1.0, true); the title uses the lines split in the
        // social branch, or is wrapped when those are null.
        TextStickerData titleSticker = createTextSticker(this, activity, prompt, titleX, titleY, 1.0F, titleTextSize, isFromSocialAvatar ? 1 : 2, textColor, rawTextLines, null, 512);
        stickerList.add(titleSticker);
        // The date sticker is centered horizontally on the screen, 170dp below its vertical
        // middle, at scale 0.5.
        if (!isFromSocialAvatar) {
            String dateTextContent = dateText;
            float widthHalf = DensityUtils8.width(activity) / half;
            float heightHalf = DensityUtils8.height(activity) / half;
            float extraHeight = DensityUtils8.dpToPx(170.0F, activity);
            float offsetHeight = heightHalf + extraHeight;
            // 992 = 32 + 64 + 128 + 256 + 512, so the null size, 0 alignment, 0 alpha, null lines
            // and null pair passed here are all replaced: no size, alignment 1, alpha -1, wrapped
            // lines, pair (1.0, true).
            TextStickerData dateSticker = createTextSticker(this, activity, dateTextContent, widthHalf, offsetHeight, 0.5F, null, 0, 0, null, null, 992);
            stickerList.add(dateSticker);
        }

        return stickerList;
    }
}
