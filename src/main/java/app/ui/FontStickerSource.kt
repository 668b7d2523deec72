/*
 * Restores the fonts of a draft's text stickers on top of a base effect-restore handler that
 * receives the platform, parameters, priority 400 and batch size 10 from the overrides here.
 * collectFontModels turns each text sticker into a (sticker, font) pair and drops fonts that need
 * no download. fontKeyOf and applyFont expect items shaped like those pairs. For each downloaded
 * effect, applyFont replaces the matching sticker in the draft with a copy whose font points into
 * the unzipped effect, then parses that effect's font style data.
 */
package app.ui

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.services.effect.EffectService
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import kotlin.Pair

/**
 * Restores the fonts of a draft's text stickers.
 */
class FontStickerSource(
    private val params: DraftRestoreParams
) : BaseEffectRestoreHandler() {

    /** Uses the font effect platform when the gate is on and one is available. */
    private val fontPlatform: EffectPlatformClient = if (PreviewFeatureGate.isFeatureEnabled()) {
        // A null result from the service falls back to a generic platform, so fontPlatform is
        // never null.
        EffectService.getInstance().createFontEffectPlatform(AppContextHolder.context)
            ?: EffectPlatformFactory.create(AppContextHolder.context) { }
    } else {
        EffectPlatformFactory.create(AppContextHolder.context) { }
    }

    override fun getPlatform(): EffectPlatformClient = fontPlatform

    override fun getParams() = params

    override fun getPriority(): Int = 400

    override fun getBatchSize(): Int = 10

    // ---- data extraction -------------------------------------------------

    override fun collectFontModels(): List<Pair<TextStickerModel, TextFontModel>> {
        // Reads and later rewrites this same list of the draft held in params, so the changes made
        // in applyFont land in that draft.
        val stickerList = params.tempDraft.draftData.stickerModel.textStickerModels
        return stickerList
            .map { model ->
                val data = StickerDataConverter.toData(model)
                // fontType is assigned to itself only when it is set and either fontId is empty,
                // or fontId is set but fontPath is empty.
                if (!data.fontType.isNullOrEmpty()) {
                    // Reassigns fontType through its setter
                    if (!data.fontId.isNullOrEmpty()) {
                        if (data.fontPath.isNullOrEmpty()) {
                            data.fontType = data.fontType
                        }
                    } else {
                        data.fontType = data.fontType
                    }
                }
                // The pair holds the sticker and the font model it carries at this moment.
                Pair(model, model.fontModel)
            }
            .filter { pair ->
                val fontModel = pair.second
                // Whether the font has to be downloaded again
                val needForDownload = GateLima.isEnabled() &&
                    AnchorTemplateUtils.isFineArtsAnchorTemplate(params.tempDraft.draftData) &&
                    (fontModel.isFontFromGlobal ||
                        TextFontStyleManager.getLanguageManager().fallbackEnabled.get() &&
                        TextFontStyleManager.getLanguageManager().fallbackFonts.isNotEmpty() &&
                        TextFontStyleManager.findStyleData(fontModel.fileName) == null)
                // A font counts as available when its id is not a valid effect id or its local
                // path already exists. A pair is dropped only when the font is available, its
                // panel is a text font and no forced download applies. Example: an existing local
                // path with the gate off is dropped, but the same font in a fine-arts anchor
                // template with the gate on and isFontFromGlobal set is kept.
                val alreadyDownloaded = fontModel.fontId.isInvalidEffectId() ||
                    fontModel.localPath.isExistingLocalPath()
                // Skip fonts that are already available unless they must be downloaded again
                !(alreadyDownloaded && EffectPlatform.isTextFont(fontModel.fontPanel, false) && !needForDownload)
            }
    }

    /**
     * Checks the raw sticker list, so it stays false even when every font is later filtered out.
     */
    override suspend fun hasNoTextStickers(): Boolean =
        params.tempDraft.draftData.stickerModel.textStickerModels.isEmpty()

    /**
     * Throws ClassCastException for any item that is not a Pair whose second value is a
     * TextFontModel.
     */
    override fun fontKeyOf(item: Any): String = ((item as Pair<*, *>).second as TextFontModel).fontId

    // ---- font application ------------------------------------------------

    override fun applyFont(effect: Effect, item: Any) {
        @Suppress("UNCHECKED_CAST")
        val pair = item as Pair<TextStickerModel, TextFontModel>
        val stickers = params.tempDraft.draftData.stickerModel.textStickerModels
        // Removes every sticker with this uuid before adding one rebuilt copy, so duplicates
        // collapse into one and the rebuilt sticker moves to the end of the list.
        stickers.removeAll { it.uuid == pair.first.uuid }
        // font file path inside the unzipped effect
        val fontFilePath = "${effect.unzipPath}${File.separator}${pair.second.fileName}"
        val first = pair.first
        // Update font model with local path
        val updatedFontModel = pair.first.fontModel.copy(localPath = fontFilePath)
        // Rebuild TextStickerModel with updated font
        stickers.add(first.copy(
            first.baseStickerModel, first.uuid,
            first.richContent, first.textStr,
            first.textStrWithLineBreak, first.mode,
            first.color, first.align,
            first.lineSpacingExtra, updatedFontModel,
            first.editable, first.clickable,
            first.enableGesture, first.visible,
            first.enable, first.ttsModel,
            first.textStickerInfo, first.captionModel,
            first.guideType, first.mobModel,
            first.hint, first.words,
            first.filterTag, first.filterSelected,
            first.cacheWords, first.clipStart,
            first.clipEnd, first.sourceType,
            first.textMotionModel, first.textTemplateModel,
            first.isManualEdited, first.mentionList,
            first.hashtagList, first.isDMTextSticker,
            first.wasGuide, first.captionTemplateModel,
            first.textStyle, first.textEventTracking,
            first.editViewUIState, first.businessSource,
            first.streakTextStyleModel, first.autoLineBreak,
            first.forceEffectRender, first.canvasWHFixed,
            first.autoAdaptCanvas, first.autoAdaptDpi,
            first.fixedFontSize, first.compatModel
        ))
        // Runs after the sticker is replaced, registering the effect's style data with the manager
        // for the effect's panel.
        TextFontStyleManager.getInstance(effect.panel).parseFontStyleData(effect)
    }

    /** Nothing to clean up for fonts. */
    override fun onCleanup() = Unit
}
