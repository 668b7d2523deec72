/*
 * Lazily creates the ANR upload service once; the result may be null.
 */
package app.ui

import com.bytedance.otis.attribution.server.IAnrUploadApi

object AnrUploadApiHolder {
    val api: Lazy<IAnrUploadApi?> = lazy {
        ApiServiceFactory.create(IAnrUploadApi::class.java)
    }
}
