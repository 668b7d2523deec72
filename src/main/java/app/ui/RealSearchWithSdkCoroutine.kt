/*
 * Runs a relationship search through the social search service and searches again whenever the
 * model's keyword changes while a search is running. The keyword is held in a Ref, so the loop and
 * the launched result coroutine share one reference. Each pass searches the model's MediaMatchItem
 * data with a config looked up once by configKey. A finished search posts its results, or its
 * failure, to the main dispatcher. Both the early return and the end of the loop clear the model's
 * searching flag.
 */
package app.ui

import X._02mF
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.socialsharesearch.api.ISocialSearchService
import kotlin.jvm.internal.Ref

internal class RealSearchWithSdkCoroutine(
    private val model: SearchRelationModel,
    private val configKey: String,
) {

    suspend operator fun invoke(scope: _02mF) {
        TraceLogger.begin(CLASS_NAME)
        val currentKeyword = model.keyword
        // An absent or empty keyword ends the search at once, clearing the searching flag and
        // closing the trace span first.
        if (currentKeyword == null || currentKeyword.isEmpty()) {
            model.searchingFlag.value = false
            TraceLogger.end(CLASS_NAME)
            return
        }
        val keyword = Ref.ObjectRef<String>().apply { element = model.keyword ?: "" }
        val data = model.data()
        // The config is fetched once and reused on every pass; with no service available it stays
        // null.
        val configService: ISocialSearchService? = SocialSearchServiceHolder.getSearchService()
        val config = configService?.getConfig(configKey)
        StringBuilderUtils.newStringBuilder()
            .append("config key = ").append(configKey)
            .append(", config = ").append(config)
            .let { StringBuilderUtils.log(it) }
        // needSearch is reset at the top of each pass and set again only when the keyword changed.
        // The loop therefore runs one more pass per change and also stops once the scope is no
        // longer active.
        var needSearch = true
        while (needSearch && ScopeChecks.isActive(scope)) {
            needSearch = false
            try {
                StringBuilderUtils.newStringBuilder()
                    .append("perform search keyword = ").append(keyword.element)
                    .let { StringBuilderUtils.log(it) }
                val searchService: ISocialSearchService? = SocialSearchServiceHolder.getSearchService()
                val result = searchService?.search(
                    keyword.element,
                    data.filterIsInstance<MediaMatchItem>(),
                    config,
                )
                // A null result, which includes having no search service, ends the loop without
                // posting results or a failure.
                if (result == null) {
                    break
                }
                val matchedItems = result.first
                val firstMetric = result.second
                val secondMetric = result.third
                // Only IMContact entries of the matched items are kept; they are normalized and
                // copied into a new list for the result coroutine.
                val results = ArrayList(ListUtils.normalize(matchedItems.filterIsInstance<IMContact>()))
                val originalSize = data.size
                val latestKeyword = model.keyword
                // If the keyword was cleared during the search, the result is dropped.
                if (latestKeyword == null || latestKeyword.isEmpty()) {
                    break
                }
                // The keyword changed while searching: search again with the latest one.
                if (keyword.element != model.keyword) {
                    keyword.element = model.keyword ?: ""
                    needSearch = true
                    continue
                }
                // Contacts that are also MediaMatchItem get their match metadata copied into the
                // copy fields, overwriting what earlier searches left there.
                for (contact in results) {
                    if (contact is MediaMatchItem) {
                        contact.allMatchMetaCopy.clear()
                        contact.allMatchMetaCopy.putAll(contact.allMatchMeta)
                        contact.primaryMatchMetaCopy = contact.primaryMatchMeta
                    }
                }
                // The results, the shared keyword reference, the data size and both metrics from
                // the search triple go to the main dispatcher.
                CoroutineLauncher4.launch(
                    Dispatchers2.main(),
                    SearchResultCoroutine(model, results, keyword, originalSize, firstMetric, secondMetric, null),
                )
                // One posted result ends the loop.
                break
            } catch (e: Exception) {
                // Failures go through the same keyword checks: a cleared keyword drops the error
                // and a changed one retries. Only a failure for the still-current keyword is
                // reported.
                val latestKeyword = model.keyword
                if (latestKeyword == null || latestKeyword.isEmpty()) {
                    break
                }
                // The keyword changed while searching: search again with the latest one.
                if (keyword.element != model.keyword) {
                    keyword.element = model.keyword ?: ""
                    needSearch = true
                    continue
                }
                // needSearch stays false here, so the loop ends after the failure is posted.
                CoroutineLauncher4.launch(
                    Dispatchers2.main(),
                    SearchFailedCoroutine(model, e, null),
                )
            }
        }
        model.searchingFlag.value = false
        TraceLogger.end(CLASS_NAME)
    }

    private companion object {
        const val CLASS_NAME = "SupportSearchRelationModel@b348.doRealSearchWithSDK\$1"
    }
}
