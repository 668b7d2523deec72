/*
 * Carries one optional name, which is null when the request is built without arguments.
 */
package app.ui

data class ImageTemplateFetcherRequest(
    val name: String? = null,
)
