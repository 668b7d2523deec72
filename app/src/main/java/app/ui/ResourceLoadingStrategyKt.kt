/*
 * Checks whether a component's resource-loading strategy equals the requested one, and treats a
 * null or empty strategy as "preload".
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel

internal fun AnoleComponentModel.matchesResourceLoadingStrategy(strategy: String): Boolean {
    // For example, a null strategy gives true for "preload" and false for any other string.
    return resourceLoadingStrategy == strategy ||
        (resourceLoadingStrategy.isNullOrEmpty() && strategy == "preload")
}
