/*
 * Connects an AI chat entry on a content card to the chat feature. It parses the card's JSON extra
 * into prompt info, translates the prompt text into the user's language, and then opens a chat
 * dialog, an image picker or a bottom sheet, depending on quota and image count. parseAwemeExtra
 * feeds every other method and memoizes its result per cardOid in parsedExtraCache. When
 * fetchChatData has already run for a card, openChat and showDialog read the translated prompt
 * from translationCache under the key cardOid_language; otherwise they use the untranslated prompt
 * from the parsed extra.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenChatRoomModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenConsumptionModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.service.ICaptionKevaService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import com.ss.android.ugc.aweme.utils.OriginalTextInfo
import com.ss.android.ugc.aweme.utils.TextStruct
import com.ss.android.ugc.aweme.utils.TextTranslationApi
import com.ss.android.ugc.aweme.utils.TextTranslationConfig
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.entry.anchor.AiChatSheetFragment
import java.util.concurrent.ConcurrentHashMap

class AiChatAnchorService : AIChatGenerationBridge {
    // Translation cache: languageKey -> translated text
    val translationCache = ConcurrentHashMap<String, String>()
    // Cache for parsed ChatPromptInfo by cardOid
    val parsedExtraCache = ConcurrentHashMap<String, ChatPromptInfo>()

    /**
     * Returns true only when the feature service resolves, its config is non-null and isEnabled is
     * true; a missing service or config yields false.
     */
    override fun isAvailable(): Boolean {
        val feature = pluggableSpi(IAiChatFeatureService::class.java)
        return feature?.config?.isEnabled == true
    }

    override fun getPageName(): String {
        return AiChatStrings.format(
            app.ui.AiChatStringLookup.findByResId(com.ss.android.ugc.tiktok.lite.R.string.crc)
        )
    }

    override fun getDefaultPromptUri(): String {
        return AiChatDomainSettingsHolder.getSettings().defaultPromptUri
    }

    /**
     * Only refreshes the quota; translationCache and parsedExtraCache keep their entries.
     */
    override fun clearCache() {
        AiChatQuotaManager.quotaRefresh()
    }

    override fun buildUrl(cardOid: String, awemeExtra: String): String {
        val info = parseAwemeExtra(cardOid, awemeExtra)
        // Falls back to the fixed default image URL when label is null or empty, so callers always
        // receive a non-empty string.
        val iconUri = info.label
        return if (!iconUri.isNullOrEmpty()) iconUri else "https://tosv-sg.tiktok-row.org/obj/tiktok-ic-aigc-sg/aciton-bar-image.png"
    }

    override fun buildPromptParams(cardOid: String, awemeExtra: String): Map<String, String> {
        val info = parseAwemeExtra(cardOid, awemeExtra)
        // A missing prompt type becomes an empty string. Parsing already maps a missing or "input"
        // type to "default", so the empty case only arises when parsing failed.
        return mapOf("vp_prompt_type" to (info.promptType ?: ""))
    }

    override suspend fun fetchChatData(cardOid: String?, awemeExtra: String?) {
        // Handle prompt translation
        val languageKey = cardOid + "_" + getTargetLanguage()
        // The key above is built before these checks, so a null cardOid would have produced
        // "null_<lang>"; returning here keeps that key out of the cache.
        if (cardOid == null) { return }
        if (awemeExtra == null) { return }

        // Check cache
        if (translationCache.containsKey(languageKey)) {
            // A cached translation for this card and language ends the call, so each card is
            // translated at most once per language while the instance lives.
            app.ui.AiChatLogger.log("AiChatAnchorServiceImpl", "already translated, id: " + languageKey + " result: " + translationCache.get(languageKey))
            return
        }

        // Parse prompt text from extra
        val info = parseAwemeExtra(cardOid, awemeExtra)
        // The prompt text is read from the id field of the parsed info; with no prompt there is
        // nothing to translate and nothing is cached.
        val promptText = info.id
        if (promptText == null) { return }

        // Call translation API
        val retrofit = ServiceLocator.instance().networkService.createRetrofit(
            ServiceLocator.instance().networkService.apiHost, true, TextTranslationApi::class.java
        )
        val originalTexts = listOf(OriginalTextInfo(TextStruct(promptText), null))
        val targetLanguage = getTargetLanguage()
        val config = TextTranslationConfig(
            "ai_alive", targetLanguage,
            pluggableSpi(ITranslationService::class.java)?.supportedLanguages?.toList()
        )
        val gson: Gson = ServiceLocator.instance().gson
        // Sends the single prompt text and the config as Gson JSON strings; this is a blocking
        // call inside the suspend function, and any exception it throws propagates to the caller.
        val body = retrofit.getTranslateResult(
            GsonProtectorUtils.toJson(gson, originalTexts),
            GsonProtectorUtils.toJson(gson, config)
        )

        app.ui.AiChatLogger.log("AiChatAnchorServiceImpl", "translation result: " + body)
        val textInfo = body.textInfo
        // Stays null, and nothing is cached, when the response has no textInfo or an empty list,
        // so a later call tries the translation again.
        var finalText: String? = null

        if (textInfo != null) {
            val firstItem = textInfo.firstOrNull()
            if (firstItem != null) {
                val resultKey = cardOid + "_" + targetLanguage
                // For these two status codes the original prompt is kept, e.g. code 10003 caches
                // promptText unchanged rather than an empty translatedText.
                if (firstItem.translationStatusCode == SOURCE_TEXT_SAME_WITH_TARGET_TEXT
                    || firstItem.translationStatusCode == SOURCE_TEXT_UNSUPPORTED
                ) {
                    finalText = promptText
                } else {
                    finalText = firstItem.translatedText?.plainText
                }

                app.ui.AiChatLogger.log("AiChatAnchorServiceImpl", "translated from " + promptText + " to " + finalText)
                // A null translation is not cached, so the next openChat or showDialog falls back
                // to the untranslated prompt.
                if (finalText != null) {
                    translationCache.put(resultKey, finalText)
                }
            }
        }
    }

    override fun openChat(
        context: Context,
        enterFrom: String,
        fragmentManager: FragmentManager,
        cardOid: String,
        awemeExtra: String,
        isRoomPage: Boolean
    ) {
        // Open chat page or bottom sheet
        val quotaCount = AiChatQuotaManager.quotaCount()
        // With zero or negative quota, e.g. quotaCount 0, the user gets the bottom sheet from
        // showDialog instead of a chat or an image picker.
        if (quotaCount <= 0) {
            // No quota, show bottom sheet instead
            showDialog(enterFrom, fragmentManager, cardOid, awemeExtra, isRoomPage)
            return
        }

        val info = parseAwemeExtra(cardOid, awemeExtra)
        val languageKey = cardOid + "_" + getTargetLanguage()

        // Use translated prompt text if available
        var promptText = translationCache.get(languageKey)
        // Uses the translation stored by fetchChatData when present, otherwise the raw prompt from
        // the extra, which may itself be null.
        if (promptText == null) {
            promptText = info.id
        }

        val promptId = info.promptId
        val promptType = info.promptType
        val iconUri = info.extra
        val iconUrl = info.url
        // A fresh random id is generated on each open, so two opens of the same card produce
        // prompts with different ids.
        val promptUuid = java.util.UUID.randomUUID().toString()
        val prompt = AIChatGenPrompt(promptUuid, promptText, promptType, promptId, iconUri, iconUrl)

        val originImageCount = info.imageCount ?: 0
        // Room pages take precedence over enterFrom, e.g. isRoomPage true with enterFrom
        // "homepage_hot" still yields "visual_poet_anchor_friends".
        val enterMethod = if (isRoomPage) "visual_poet_anchor_friends"
        else if (enterFrom == "homepage_hot") "visual_poet_anchor_fyp"
        else "visual_poet_other"

        val consumptionModel = AIChatGenConsumptionModel(prompt, originImageCount, enterFrom, enterMethod)

        // Any positive image count, e.g. 1 or 3, routes to the image picker; 0, including a failed
        // parse, opens the chat dialog directly.
        if (consumptionModel.originImageCount > 0) {
            // Need to pick an image, start Visual Poet anchor -> MvChoosePhotoActivity
            startVisualPoetAnchor(context, consumptionModel)
        } else {
            // Open AI chat dialog directly
            val feature = pluggableSpi(IAiChatFeatureService::class.java)
            val chatService = feature?.chatService
            // If the feature service or its chatService is unavailable, nothing opens and no error
            // is raised.
            chatService?.openDialog(context, consumptionModel)
        }
    }

    override fun startAnchor(activity: HostActivity, model: AIChatGenConsumptionModel) {
        startVisualPoetAnchor(activity, model)
    }

    override fun showDialog(
        enterFrom: String,
        fragmentManager: FragmentManager,
        cardOid: String,
        awemeExtra: String,
        isRoomPage: Boolean
    ) {
        // Open bottom sheet dialog for AI chat
        val info = parseAwemeExtra(cardOid, awemeExtra)
        // Builds the same prompt and consumption model as openChat, but always shows the sheet,
        // whatever the quota.
        val languageKey = cardOid + "_" + getTargetLanguage()

        var promptText = translationCache.get(languageKey)
        if (promptText == null) {
            promptText = info.id
        }

        val promptId = info.promptId
        val promptType = info.promptType
        val iconUri = info.extra
        val iconUrl = info.url
        val promptUuid = java.util.UUID.randomUUID().toString()
        val prompt = AIChatGenPrompt(promptUuid, promptText, promptType, promptId, iconUri, iconUrl)

        val originImageCount = info.imageCount ?: 0
        val enterMethod = if (isRoomPage) "visual_poet_anchor_friends"
        else if (enterFrom == "homepage_hot") "visual_poet_anchor_fyp"
        else "visual_poet_other"

        val consumptionModel = AIChatGenConsumptionModel(prompt, originImageCount, enterFrom, enterMethod)
        val iconUrlFinal = info.label
        // Uses the same label-or-default choice as buildUrl for the image shown on the sheet.
        val url: String = if (!iconUrlFinal.isNullOrEmpty()) iconUrlFinal else "https://tosv-sg.tiktok-row.org/obj/tiktok-ic-aigc-sg/aciton-bar-image.png"

        val sheet = AiChatSheetFragment(consumptionModel, url)
        // The sheet is added under the fragment tag "ai_imagine".
        sheet.show(fragmentManager, "ai_imagine")
    }

    /**
     * Parse awemeExtra JSON into ChatPromptInfo.
     */
    fun parseAwemeExtra(cardOid: String, awemeExtra: String): ChatPromptInfo {
        // Logs the raw extra on every call, including calls answered from the cache.
        app.ui.AiChatLogger.log("AiChatAnchorServiceImpl", "awemeExtra: " + awemeExtra)
        try {
            // The cache is keyed by cardOid only, so a later call with a different awemeExtra for
            // the same card returns the first parsed result.
            val cached = parsedExtraCache[cardOid]
            if (cached != null) { return cached }

            // Throws IllegalStateException when the JSON is valid but is not an object, e.g. an
            // array; that case is caught below.
            val jsonObj: JsonObject = GsonProtectorUtils.parse(JsonParser(), awemeExtra).getAsJsonObject()
            val promptOrigin = jsonObj.get("prompt")?.asString
            val promptId = jsonObj.get("prompt_id")?.asString
            // A missing prompt_type becomes "default", and a missing image_count becomes 0.
            val promptType = jsonObj.get("prompt_type")?.asString ?: "default"
            val imageCount = jsonObj.get("image_count")?.asInt ?: 0
            val iconUri = jsonObj.get("icon_uri")?.asString
            // An empty or missing icon_url is replaced by the fixed default image URL.
            val iconUrl = jsonObj.get("icon_url")?.asString?.takeIf { it.isNotEmpty() }
                ?: "https://tosv-sg.tiktok-row.org/obj/tiktok-ic-aigc-sg/aciton-bar-image.png"
            val promptUri = jsonObj.get("prompt_uri")?.asString

            // Handle "input" type prompt
            val finalPromptType = if (promptType == "input") "default" else promptType

            val info = ChatPromptInfo(promptOrigin, promptId, finalPromptType, imageCount, iconUri, iconUrl, promptUri)
            // Only successful parses are cached; a failed parse is retried on every call.
            parsedExtraCache[cardOid] = info
            return info
        } catch (e: JsonSyntaxException) {
            app.ui.AiChatLogger.logError("AiChatAnchorServiceImpl", "parseExtra JsonSyntaxException", e)
        } catch (e: IllegalStateException) {
            app.ui.AiChatLogger.logError("AiChatAnchorServiceImpl", "parseExtra IllegalStateException", e)
        } catch (e: ClassCastException) {
            app.ui.AiChatLogger.logError("AiChatAnchorServiceImpl", "parseExtra ClassCastException", e)
        } catch (e: UnsupportedOperationException) {
            app.ui.AiChatLogger.logError("AiChatAnchorServiceImpl", "parseExtra UnsupportedOperationException", e)
        } catch (e: NumberFormatException) {
            app.ui.AiChatLogger.logError("AiChatAnchorServiceImpl", "parseExtra NumberFormatException", e)
        }
        // Returned after any of the caught parse errors; all fields are null and the image count
        // is 0, so callers fall back to defaults. Exceptions of other types propagate.
        return ChatPromptInfo(null, null, null, 0, null, null, null)
    }

    companion object {
        /**
         * Uses the system language when captions are loaded and the app's current language
         * otherwise; either falls back to "en" when the translation service or its value is
         * missing.
         */
        fun getTargetLanguage(): String {
            val kevaService = pluggableSpi(ICaptionKevaService::class.java)
            val isSystem = kevaService?.isCaptionLoaded == true
            val translationService = pluggableSpi(ITranslationService::class.java)
            val targetLang = if (isSystem) {
                translationService?.systemLanguage ?: "en"
            } else {
                translationService?.currentLanguage ?: "en"
            }
            return targetLang
        }

        fun startVisualPoetAnchor(context: Context, model: AIChatGenConsumptionModel) {
            // Start Visual Poet chooser: MvChoosePhotoActivity
            val pluginService = pluggableSpi(CreativeToolsPluginService::class.java)
            // Returns without launching or logging when the plugin service is missing or the
            // feature check is not true.
            if (pluginService?.isFeatureEnabled(context, "visual_poet_anchor", true) != true) return

            // One creation id is generated per launch and reused for the picker bundle, the upload
            // click report and the record event.
            val creativeInfo = CreativeInfo(CreativeIds.generateUuid(), 0, null)
            val quotaCount = AiChatQuotaManager.quotaCount()
            val creationId = creativeInfo.creationId
            // A single requested image allows one pick; any other count, e.g. 3, is capped at 2.
            val selectMaxCount = if (model.originImageCount == 1) 1 else 2
            val enterMethod = model.enterMethod
            // The chat room model has empty strings for its text fields and carries the quota
            // count read just above.
            val chatRoomModel = AIChatGenChatRoomModel("", "", "", "", "", "", quotaCount, null)
            val aiChatModel = AIChatGenModel(chatRoomModel, model, null)
            val params = ChooseBundleFactory.createChooseBundle(
                creationId, selectMaxCount, false, 68, "visual_poet_anchor", enterMethod, aiChatModel
            )

            val pnsPageId = MvChoosePhotoActivity._pnsPageId
            // The picker is launched before either tracking call below, so a failure in reporting
            // comes after the picker has already started.
            MvChoosePhotoLauncher.launchFromContext(context, 1028, params)

            val creationId2 = creativeInfo.creationId
            val enterMethod2 = model.enterMethod
            UploadEntranceTracker.reportClickUploadEntrance(quotaCount, null, null, creationId2, "visual_poet_anchor", enterMethod2)

            // Report the Visual Poet entry
            val creationId3 = creativeInfo.creationId
            // The record event is logged only when the service resolves. Its vp_process_cnt reads
            // the quota again rather than reusing quotaCount, so it reflects any change since
            // then.
            val recordMobService = pluggableSpi(IRecordMobService::class.java)
            if (recordMobService != null) {
                val mobParams = RecordMobParams(creationId3, "visual_poet_anchor", model.enterFrom)
                recordMobService.logRecordEvent(
                    mobParams,
                    mapOf(
                        "enter_method" to model.enterMethod,
                        "is_visual_poet" to "1",
                        "vp_process_cnt" to AiChatQuotaManager.quotaCount().toString(),
                        "vp_prompt_type" to (model.prompt?.promptType ?: "")
                    )
                )
            }
        }

        // Translation status codes for which the original text is kept
        private const val SOURCE_TEXT_SAME_WITH_TARGET_TEXT = 10003
        /**
         * Status codes compared in fetchChatData to decide whether the original prompt text is
         * kept.
         */
        private const val SOURCE_TEXT_UNSUPPORTED = 10001
    }
}
