/*
 * Maps a text sticker model to a copy whose font is swapped for a chosen font, and is used as a
 * Kotlin one-argument function. The copy keeps every other sticker property. Its font fields come
 * from the captured fontModel, but the category and type come from the constructor arguments, and
 * the slot index comes from the ability's sticker state. The caption case rule is applied to the
 * copy before it is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import kotlin.jvm.functions.Function1;

public final class FontModelReplacer extends LambdaBase implements Function1 {
    public final boolean caseFlag;
    public final String fontCategory;
    public final TextFontModel fontModel;
    public final TextFontListAbility fontListAbility;
    public final int fontType;

    @Override
    public final Object invoke(Object input) {
        // The input must be a TextStickerModel; any other type fails this cast with a
        // ClassCastException.
        TextStickerModel model = (TextStickerModel) input;
        TextFontModel fontModel2 = model.getFontModel();
        TextFontModel textFontModel = this.fontModel;
        // The slot is read from the ability's current sticker state, not from the input model. For
        // example, if that state holds no valid slot, the index is -1.
        int slotIndex = StickerUtils.isValidSlot(this.fontListAbility.stickerState.model) ? TextTemplateUtils.getGroupSelectSlotIndex(this.fontListAbility.stickerState.model) : -1;
        // The input's existing font model is the base, so fields not passed here carry over from
        // it. The fontCategory and fontType arguments take the place of the captured model's own
        // values.
        TextFontModel copyWith = TextFontModel.copyWith(fontModel2, textFontModel.fontId, textFontModel.fontResId, textFontModel.fontPanel, this.fontCategory, textFontModel.fontName, textFontModel.fontTitle, this.fontType, textFontModel.fileName, textFontModel.localPath, textFontModel.enableBgColor, textFontModel.enableMaskBlurLightColor, slotIndex, 4224);
        TextStickerModel copy2 = model.copy(model.baseStickerModel, model.uuid, model.richContent, model.textStr,
                model.textStrWithLineBreak, model.mode, model.color, model.align, model.lineSpacingExtra, copyWith,
                model.editable, model.clickable, model.enableGesture, model.visible, model.enable, model.ttsModel,
                model.textStickerInfo, model.captionModel, model.guideType, model.mobModel, model.hint, model.words,
                model.filterTag, model.filterSelected, model.cacheWords, model.clipStart, model.clipEnd,
                model.sourceType, model.textMotionModel, model.textTemplateModel, model.isManualEdited,
                model.mentionList, model.hashtagList, model.isDMTextSticker, model.wasGuide, model.captionTemplateModel,
                model.textStyle, model.textEventTracking, model.editViewUIState, model.businessSource,
                model.streakTextStyleModel, model.autoLineBreak, model.forceEffectRender, model.canvasWHFixed,
                model.autoAdaptCanvas, model.autoAdaptDpi, model.fixedFontSize, model.compatModel);
        // This runs on the new copy after the font swap, so the case setting is applied together
        // with the new font.
        TextStickerUtilsKt.applyCaptionCase(copy2, this.caseFlag);
        return copy2;
    }

    /**
     * The font, ability, category, type and case flag are captured here and used unchanged on
     * every invoke call.
     */
    public FontModelReplacer(TextFontModel textFontModel, TextFontListAbility textFontListAbility, String str, int i, boolean flag) {
        super(1);
        this.fontModel = textFontModel;
        this.fontListAbility = textFontListAbility;
        this.fontCategory = str;
        this.fontType = i;
        this.caseFlag = flag;
    }
}
