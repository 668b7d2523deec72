/*
 * Fetches caption animation and caption template effects for one configured resourceId.
 * fetchCaptionAnimation lists a category through the callback-based EffectResourceService, picks
 * one item, then resolves it to an Effect through the effect manager. fetchDefaultCaptionTemplates
 * and fetchSpecificCaptionTemplate both read the template list from the shared EffectCache4 under
 * CATEGORY, filling it from a channel fetch on a miss. They convert the chosen templates, download
 * any that are not yet downloaded, and merge the downloaded entries into EffectCache4.effectById.
 * Because the cache is global, a list stored by one method or one instance is reused by the
 * others.
 */
package app.ui

import com.google.gson.k
import com.google.gson.m
import com.google.gson.n
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.experiment.LanguageDetail
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.ReportKeys

/**
 * Fetches caption templates and caption animations.
 */
class CaptionTemplateRepository(
    private val effectFetcher: EffectResourceService,
    private val resourceId: String,
    private val reporter: TextStickerEventListener?
) {

    companion object {
        /**
         * Serves as both the channel name passed to fetchChannel and the EffectCache4 key, so
         * cache reads and writes stay aligned.
         */
        private val CATEGORY   = "tiktok_ep_caption_template"
    }

    /**
     * Created once per repository with the same reporter; both template methods fetch channels and
     * download templates through it.
     */
    private val textResourceRepository = TextResourceRepository(GlobalHolder.getCachedWh(), reporter)

    suspend fun fetchCaptionAnimation(): Effect? {
        // Turns the callback API into a suspension: success resumes with the possibly null list,
        // and failure rethrows the exception to the caller.
        val text = suspendCancellableCoroutine<List<ResourceItem?>?> { cont ->
            val callback = object : ResultListener<List<ResourceItem?>?> {
                override fun onSuccess(result: List<ResourceItem?>?) {
                    cont.resume(result)
                }

                override fun onFailure(e: Exception?) {
                    cont.resumeWithException(e!!)
                }
            }
            effectFetcher.fetchEffectsByCategory("text_motion", "caption_animation", callback)
        }
        // A null list returns null here; an empty list falls through and returns null at the
        // selection check below.
        val items = text ?: return null

        // A blank resourceId picks the first item, otherwise the item with that resourceId
        val nullable = if (resourceId.isNotBlank()) {
            // Null entries in the list never match, so a resourceId that is absent gives null even
            // when other items exist.
            items.firstOrNull { it?.resourceId == resourceId }
        } else {
            items.firstOrNull()
        }
        if (nullable == null) {
            return null
        }

        // The item's effectId, not its resourceId, is what the effect manager is asked for.
        val resourceID = nullable.effectId

        // This second step never throws: an error callback and a fetcher that is not an
        // EffectManagerHolder2 both resume with null.
        return suspendCancellableCoroutine { cont ->
            val service = effectFetcher
            if (service is EffectManagerHolder2) {
                service.effectManager.fetchEffect(resourceID, null, object : EffectFetchCallback {
                    override fun onSuccess(effect: Effect?) {
                        cont.resume(effect)
                    }

                    override fun onError(exception: ExceptionResult?) {
                        cont.resume(null)
                    }
                })
            } else {
                cont.resume(null)
            }
        }
    }

    suspend fun fetchDefaultCaptionTemplates(detail: LanguageDetail?): HashMap<String, Effect>? {
        // Taken before the cache lookup, so on a hit the logged duration covers only the lookup.
        val start = System.currentTimeMillis()

        // Step 1: Get all templates (check cache first, then fetch)
        val cached = EffectCache4.getEffects(CATEGORY)
        // A null or empty cache counts as a miss. A failed channel fetch or a null effect list
        // returns null and caches nothing.
        val allTemplates: List<Effect?> = if (cached == null || cached.isEmpty()) {
            // Cache miss: fetch the channel
            val channelResult = textResourceRepository.fetchChannel(CATEGORY, false)
            val templates = channelResult.getOrNull()?.all_category_effects ?: return null
            EffectCache4.putCategories(CATEGORY, templates)
            templates
        } else {
            // Cache hit: use cached data
            reporter?.logStickerEdit(0, System.currentTimeMillis() - start, null, "caption_template_list_download", null, true)
            cached
        }

        // Step 2: Get language code → template ID mapping from settings
        val defaultConfig = LanguageTemplateIds.languageTemplateIds
        val setting = SettingsHolder.getInstance().getJsonSettingsConfig(
            n::class.java,
            null,
            "studio_editor_pro_default_caption_template_for_language",
            true
        ) as k?
        var languageTemplateMap: Map<String, String?>? = if (setting != null && setting !is m) {
            runCatching {
                JsonParser2.getGson().fromJson<Map<String, String?>>(setting, MapStringStringEffectToken12().type)
            }.getOrNull()
        } else {
            null
        }
        if (languageTemplateMap == null) {
            languageTemplateMap = defaultConfig
        }

        // Step 3: Build language code → Effect mapping
        val codeToEffectMap = HashMap<String, Effect>()
        // A null detail adds nothing, so the method returns null at the empty check.
        if (detail != null) {
            if (detail.code != null && CaptionTextUtil.isCodeSupported(detail.code)) {
                // Supported language: a default template under "" plus all configured templates
                val defaultTemplateId = if (ReportKeys.KEYS.value) {
                    // When ReportKeys.KEYS.value is true the default is a random template, so
                    // repeated calls may pick different defaults; otherwise the first is used.
                    allTemplates.randomOrNull()
                } else {
                    allTemplates.firstOrNull()
                }
                val default = defaultTemplateId
                default?.let { codeToEffectMap[""] = it }

                // Add all explicitly configured templates to the map
                for ((key, value) in languageTemplateMap) {
                    // Keys whose ID is empty or matches no template's resource_id are skipped. For
                    // example, {"en":"123","fr":""} with one template whose resource_id is "123"
                    // yields {"": default, "en": that template}.
                    val effect = value.takeIf { StringParser.isNotEmpty(it) }?.let { resourceId ->
                        allTemplates.firstOrNull { it?.resource_id == resourceId }
                    }
                    if (effect != null) {
                        codeToEffectMap[key] = effect
                    }
                }
            } else {
                // Not supported: provide single template from config or fallback

                // Try to find in this priority: code → appLangCode → first template
                val templateId = detail.code?.let { languageTemplateMap[it] }
                    ?: detail.appLangCode?.let { languageTemplateMap[it] }

                // An ID that matches no template also falls back to the first template.
                val effect = templateId.takeIf { StringParser.isNotEmpty(it) }?.let { resourceId ->
                    allTemplates.firstOrNull { it?.resource_id == resourceId }
                } ?: allTemplates.firstOrNull()

                // Nothing is stored without a non-empty code, so an unsupported language with no
                // code returns null even when appLangCode found a template.
                if (effect != null && StringParser.isNotEmpty(detail.code)) {
                    codeToEffectMap[detail.code] = effect
                }
            }
        }

        if (codeToEffectMap.isEmpty()) {
            return null
        }

        // Step 4: Download templates and build return map
        // One download per distinct effect
        val result = HashMap<String, Effect>()
        // Codes that share an effect cost one conversion and one download. {"": A, "en": A, "fr":
        // B} downloads A and B once each and returns all three keys.
        val uniqueEffects = codeToEffectMap.values.distinct()

        for (effect in uniqueEffects) {
            // When conversion fails, every code using this effect is left out of the result.
            val captionTemplate = CaptionTemplateConverter.toCaptionTemplate(effect) ?: continue

            // Get all language codes that use this effect
            val languageCodes = codeToEffectMap.keys.filter { codeToEffectMap[it]?.resourceId == effect.resourceId }

            // Ensure template is downloaded
            if (!CaptionTemplateValidator.isDownloaded(captionTemplate)) {
                val result1 = textResourceRepository.downloadCaptionTemplate(captionTemplate) { }
                // A failed download also drops these codes, so the method can return an empty map
                // rather than null.
                val downloadedResource = result1.getOrNull() ?: continue
                EffectCache4.effectById.putAll(downloadedResource.toMap())
            }

            // Map each language code to this downloaded template
            for (languageCode in languageCodes) {
                result.put(languageCode, effect)
            }
        }

        // Return map with language code → template
        return result
    }

    /**
     * Matches resource_id exactly with no blank-id fallback, unlike fetchCaptionAnimation.
     */
    suspend fun fetchSpecificCaptionTemplate(): Effect? {
        val start = System.currentTimeMillis()
        val cached = EffectCache4.getEffects(CATEGORY)
        if (cached == null || cached.isEmpty()) {
            val channelResult = textResourceRepository.fetchChannel(CATEGORY, false)
            val templates = channelResult.getOrNull()?.all_category_effects ?: return null
            EffectCache4.putCategories(CATEGORY, templates)
        } else {
            reporter?.logStickerEdit(0, System.currentTimeMillis() - start, null, "caption_template_list_download", null, true)
        }
        // Reads the list back from the cache after filling it, so the template comes from whatever
        // EffectCache4 now holds under CATEGORY.
        val allTemplates: List<Effect?> = EffectCache4.getEffects(CATEGORY) ?: return null

        // Step 2: Find specific template by resourceId
        val template = allTemplates.firstOrNull { it?.resource_id == resourceId } ?: return null

        // Step 3: Convert and download
        val captionTemplate = CaptionTemplateConverter.toCaptionTemplate(template) ?: return null

        // Step 4: Ensure template is downloaded
        if (!CaptionTemplateValidator.isDownloaded(captionTemplate)) {
            val result = textResourceRepository.downloadCaptionTemplate(captionTemplate) { }
            val downloadedResource = result.getOrNull()
            // A failed download is ignored here.
            if (downloadedResource != null) {
                EffectCache4.effectById.putAll(downloadedResource.toMap())
            }
        }

        // The template is returned whether or not the download succeeded.
        return template
    }
}
