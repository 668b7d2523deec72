/*
 * A translation repo for external feed elements, parameterised by an element group and a
 * CaptionTask that produces the translation. translateRemote starts the task on the io thread,
 * then on the main thread passes the result through DescTranslationCacheAction and dispatches it
 * with TranslationDispatchFunction. Each instance owns its own lazily created CacheRepo, so
 * separate groups do not share cache entries.
 */
package app.ui

import Y.TranslationDispatchFunction
import Y.DescTranslationCacheAction
import com.ss.android.ugc.aweme.feed.model.Aweme

class ExternalTranslationRepo<DATA : TranslationData>(
    val group: ExternalElementKey,
    val task: CaptionTask<DATA>
) : RealtimePerfTracker() {
    val repoName = "ExternalTranslationRepo"

    private val repo by lazy {
        CacheRepo(64, false)
    }

    override fun getItemType(item: Any?): TranslationItemType {
        // Only the commerce and primary ad sticker groups map to a specific type; every other
        // group reports UNKNOWN.
        return when (group) {
            ExternalElementKey.COMMERCE -> TranslationItemType.COMMERCE
            ExternalElementKey.ADS_PRIMARY_STICKER -> TranslationItemType.ADS_PRIMARY_STICKER
            else -> TranslationItemType.UNKNOWN
        }
    }

    override fun getItemId(item: Any?): String {
        // The cast throws for a null or non-Aweme item.
        return AwemeStateUtils.getLanguage(item as Aweme, task)
    }

    override fun getLogTag(): String {
        return repoName
    }

    override fun getCacheRepo(): CacheRepo {
        return repo
    }

    override fun translateRemote(
        item: Any?,
        listener: TranslationListener?,
        target: String,
        prefetchListener: TranslationPrefetchListener?,
        authToken: String?
    ): Observable<Boolean> {
        val aweme = item as Aweme
        // subscribeOn makes the task run on io; doFinally runs once the stream terminates or is
        // disposed, before later stages switch to main.
        return task.start(
            CaptionRequest(aweme, target)
        ).subscribeOn(IoScheduler.io())
            .doFinally(ExternalTaskFinallyAction.INSTANCE)
            .observeOn(MainScheduler.main())
            .map(
                DescTranslationCacheAction(listener, aweme, this, target, 2)
            )
            .flatMap(
                TranslationDispatchFunction(this, aweme, listener, 2)
            )
    }
}
