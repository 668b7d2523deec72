/*
 * Downloads one request's resource with the manager's download options and stores the file under
 * the request's key; a null file yields null, and an exception is appended to the shared errors
 * list.
 */
package app.ui

import java.io.File

internal class PrepareResourceJob(
    private val resourceManager: CardResourceManager,
    private val request: DownloadRequest,
    private val errors: MutableList<DownloadRouteException>
) {
    suspend operator fun invoke(): Any? {
        return try {
            val arg: File? = resourceManager.downloadResource(request, resourceManager.downloadOptions)
            if (arg != null) {
                resourceManager.resourceFiles[request.resourceKey] = arg
                Unit
            } else {
                null
            }
        } catch (e: Exception) {
            // The result is add's Boolean, so callers get Unit, null or that Boolean.
            errors.add(DownloadRouteException(e))
        }
    }
}
