/*
 * Sends an add-favorite or remove-favorite request for a resource through an API proxy that is
 * created on first use. Any exception is turned into a response built with -1 instead of being
 * passed on, including the IllegalStateException thrown for a null proxy or null result.
 */
package app.ui

import com.ss.android.ugc.aweme.template.net.TemplateFavoriteApi
import com.ss.android.ugc.aweme.template.net.TemplateFavoriteRequestBody
import com.ss.android.ugc.aweme.template.net.TemplateFavoriteResponse

class FavoriteEvents {
    val api = lazy {
        ServiceProxy36<TemplateFavoriteApi>().create()
    }

    suspend fun requestFavorite(resourceId: String, isFavorite: Boolean): TemplateFavoriteResponse {
        return try {
            val params = TemplateFavoriteRequestBody(resourceId)
            // run yields null when the proxy is null, and the inner elvis covers a null call
            // result; both cases throw so the catch produces the -1 response.
            api.value?.run {
                (if (isFavorite) templateAddToFavorite(params) else templateRemoveFromFavorite(params))
                    ?: throw IllegalStateException("api is null")
            } ?: throw IllegalStateException("api is null")
        } catch (e: Exception) {
            TemplateFavoriteResponse(-1)
        }
    }
}
