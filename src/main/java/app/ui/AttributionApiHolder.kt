/*
 * Lazily creates the attribution upload service once; the result may be null.
 */
package app.ui

import com.bytedance.otis.attribution.server.IAttributionApi

object AttributionApiHolder {
    val api: Lazy<IAttributionApi?> = lazy {
        ApiServiceFactory.create(IAttributionApi::class.java)
    }
}
