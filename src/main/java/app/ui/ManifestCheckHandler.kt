/*
 * Handles the manifest response for a template fetch. Given bytes, it parses them as JSON and
 * checks whether the template URL's path is a key of "resources". It then loads the bundle with
 * the gecko model on a match, or without it otherwise. Each branch sets the session status first
 * and then calls loadBundle, fail or the callback.
 */
package app.ui

import java.net.URI

internal class ManifestCheckHandler(
    private val loader: SsrSession,
    private val templateUrl: String,
    private val startTime: Long,
    private val geckoModel: BundleAccessInfo,
    private val callback: HydrationCallback,
) : Function1<ResourceResponse2?, Unit> {
    override fun invoke(result: ResourceResponse2?) {
        "fetchTemplateContentIfNeed, isSucceed: ${result?.isSucceed()}"
        // A failed or null response is handled the same way as one that has no bytes.
        val bytes = if (result?.isSucceed() == true) result.bytes() else null

        if (bytes != null) {
            runCatching {
                loader.status = FetchStatus2.GECKO_BUNDLE_EXIST
                // The empty-URL check comes after the status is already set to bundle-exists, and
                // this branch fails with code 225 and notifies the callback without loading
                // anything.
                if (templateUrl.isNotEmpty()) {
                    val json = JsonHelper.getInstance().fromJson(String(bytes, Charsets.UTF_8), Map::class.java)
                    loader.timings["check_template_cost"] = System.currentTimeMillis() - startTime
                    val path = URI(templateUrl).getPath()
                    val resources = json["resources"] as? Map<*, *>
                    // The match is exact string equality, so a path "/a/b.js" matches only a
                    // resources key that is exactly "/a/b.js".
                    if (resources?.keys?.find { it == path } != null) {
                        loader.status = FetchStatus2.BUNDLE_CHECK_SUCCESS
                        loader.loadBundle(geckoModel, templateUrl, callback)
                    } else {
                        loader.status = FetchStatus2.BUNDLE_CHECK_FAILED
                        loader.loadBundle(null, templateUrl, callback)
                    }
                } else {
                    loader.fail(
                        FetchStatus2.HYDRATION_FAILED,
                        225,
                        "Response is exceptional when load spark manifest, gecko model: $geckoModel, hydratation url: $templateUrl"
                    )
                    callback.invoke(null, "template_url is empty")
                }
            }.onFailure {
                loader.fail(
                    FetchStatus2.HYDRATION_FAILED,
                    225,
                    "error occured: ${it.message}"
                )
                loader.loadBundle(null, templateUrl, callback)
            }
        } else {
            // Without bytes, a non-empty URL loads directly. In the empty case the callback runs
            // before fail, the reverse order of the branch above.
            if (templateUrl.isNotEmpty()) {
                loader.loadBundle(null, templateUrl, callback)
            }
            else {
                callback.invoke(null, "template_url is empty")
                loader.fail(
                    FetchStatus2.HYDRATION_FAILED,
                    225,
                    "Response is exceptional when load spark manifest, gecko model: $geckoModel, hydratation url: $templateUrl"
                )
            }
        }
    }
}
