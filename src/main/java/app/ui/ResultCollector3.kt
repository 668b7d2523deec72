/*
 * Receives two category lists. The second list is appended to the session's fontStyles. Each
 * category in the first list is copied with a fresh resource list, and the copies resume the
 * continuation, with a cancellation handler that reports the focus policy.
 */
package app.ui

/**
 * Adds the extra items to the session and resumes the continuation with copies of the categories.
 */
class ResultCollector3<T>(
    private val sessionManager: TextFontPanelPresenter,
    private val continuation: CancellableContinuation3<List<ResourceCategoryData<T>>>,
    private val focusPolicy: String,
) : BiConsumerAction2<List<ResourceCategoryData<T>>, List<ResourceCategoryData<T>>> {

    override fun accept(
        t: List<ResourceCategoryData<T>>,
        u: List<ResourceCategoryData<T>>
    ) {
        sessionManager.fontStyles.addAll(u)

        val combined = t.map { category ->
            ResourceCategoryData(
                resourceList = ArrayList(category.resourceList),
                name = category.name,
                description = category.description,
                iconUrl = category.iconUrl,
            )
        }
        continuation.resumeWithHandler({ reportCancelled(focusPolicy) }, combined)
    }
}
