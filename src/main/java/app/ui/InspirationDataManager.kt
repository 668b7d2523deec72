/*
 * Merges AI-generated title and content suggestions with effect categories and content labels into
 * the inspiration data shown to the user. It also fetches labels. The title category is chosen
 * from the first label's mapped key, falling back to "default". Each suggestion is paired with an
 * effect ID drawn at random from its category. requestLabel keeps the first successful label
 * response and returns it later without a new request. Failures yield an empty fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RequestLabelResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine

class InspirationDataManager(val provider: InspirationProvider) {
    /**
     * Null until requestLabel stores a successful response.
     */
    var labelResponse: RequestLabelResponse? = null
    companion object {
        @JvmStatic
        fun buildInspirationData(recommendDescResponse: RecommendDescResponse, lokiDataResponse: EffectChannelResponse, labelResponse: RequestLabelResponse): InspirationDataResult {
            val list = ArrayList<InspirationItemData>()
            val description = ArrayList<InspirationItemData>()
            val titleDefaultView = labelResponse.labels?.let { CollectionUtils.elementOrNull(it) }
            val map = CategoryLabelMap.labelToCategory.value
            // The first label is looked up in the category map. Having no label or no mapping
            // gives "default".
            val mainLabel = labelResponse.labels?.let { CollectionUtils.elementOrNull(it) }?.let { map[it] } ?: "default"
            val categoryList = lokiDataResponse.getCategoryResponseList()
            // With no label, the code goes straight to "default". A mapped key with no matching
            // category also falls back to "default". titleCategory is null if neither exists.
            val titleCategory: EffectCategoryResponse? = if (titleDefaultView != null) {
                categoryList.firstOrNull { it.getKey() == mainLabel } ?: categoryList.firstOrNull { it.getKey() == "default" }
            } else {
                categoryList.firstOrNull { it.getKey() == "default" }
            }
            Logger.info(LogTags.INSPIRATION, "titleCategory: ${titleCategory?.getKey()}")
            val titleChildElements = titleCategory?.getTotalEffects()
            // Titles are added only when the chosen category has effects to draw from. Each
            // suggestion gets its own random draw.
            if (titleChildElements != null && !titleChildElements.isEmpty()) {
                recommendDescResponse.generatedTitlesAndSuggestions?.titleSuggestions?.forEach { suggestion ->
                    list.add(InspirationItemData(suggestion, "", CollectionUtils.randomElement(titleChildElements, Random.Default).getEffectId()))
                }
            }
            val descCategory = categoryList.firstOrNull { it.getKey() == "writing_ideas" }
            val descChildElements = descCategory?.getTotalEffects()
            if (descChildElements != null && !descChildElements.isEmpty()) {
                // Each content suggestion is split into two lines that become the item's two
                // texts.
                recommendDescResponse.generatedTitlesAndSuggestions?.contentDirectionsSuggestions?.forEach { (firstLine, secondLine) ->
                    description.add(InspirationItemData(firstLine, secondLine, CollectionUtils.randomElement(descChildElements, Random.Default).getEffectId()))
                }
            }
            // Content items come first and title items second. Null labels become an empty list.
            return InspirationDataResult(description, list, labelResponse.labels ?: emptyList())
        }
    }
    val aiTipGenerator = LazyFactory.create {
        InspirationTipUtil.INSTANCE.getAiTipGenerator()
    }
    suspend fun requestLabel(model: VideoPublishEditModel): RequestLabelResponse {
        val labelResponse = labelResponse
        if (labelResponse != null) return labelResponse
        return try {
            val aiTipGenerator = aiTipGenerator.value
            suspendCancellableCoroutine<RequestLabelResponse> { cancellableContinuation ->
                aiTipGenerator.requestLabel(model, EditScene.EDIT,
                    { response -> cancellableContinuation.resume(response) },
                    { error -> cancellableContinuation.resumeWithException(error) })
            }.also {
                this.labelResponse = it
            }
        } catch (throwable: Throwable) {
            Logger.error(LogTags.INSPIRATION, "Failed to fetch label data, using default empty response.", throwable)
            // The fallback is returned but not stored, so the next call tries the request again.
            RequestLabelResponse(emptyList(), 0, "Failed to fetch label")
        }
    }
}
