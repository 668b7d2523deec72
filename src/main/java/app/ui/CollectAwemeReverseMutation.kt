package app.ui

/**
 * Graph mutation for reverting a collect action on an aweme.
 *
 * @param awemeId the aweme identifier
 */
data class CollectAwemeReverseMutation(
    private val awemeId: String?,
    private val action: Int,
    private val privacySetting: Int = 0
) : GraphMutation<CollectResponseWrapper> {

    /**
     * No retry, a 3000 ms interval and no forced reload.
     */
    override fun mutationParams(): MutationParams = MutationParams(0, 3000L, false)

    /**
     * awemeId may be null and is passed to the API as is. privacySetting defaults to 0.
     */
    override suspend fun fetch(context: MotaContext): CollectResponseWrapper {
        val api = MutationUtils
            .getRetrofit(context)
            .create(CollectAwemeHttpApi::class.java)
        return CollectResponseWrapper(
            api.collectAwemeReverse(awemeId, action, privacySetting)
        )
    }
}
