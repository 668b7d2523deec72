/*
 * Null-safe checks on an Aweme's standard component info: whether meta tags exist, and whether any
 * high or meta tag carries a given component key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object AwemeEligibilityChecker {

    const val DEFAULT_VALUE = 0

    // Function to check meta tags.
    @JvmStatic
    fun hasMetaTags(aweme: Aweme?): Boolean {
        // Comparing with true turns a null anywhere in the chain into false.
        return aweme?.standardComponentInfo?.metaTag?.tags?.isNotEmpty() == true
    }

    // Function to check both high and meta tags for a specific component key.
    @JvmStatic
    fun hasComponentTag(aweme: Aweme?, componentKey: String?): Boolean {
        // High tags are searched before meta tags; a null componentKey also matches tags whose key
        // or componentKey is null.
        if (aweme?.standardComponentInfo != null) {
            aweme.standardComponentInfo?.highTag?.tags?.let { tagList ->
                if (tagList.any { it.key?.componentKey == componentKey }) {
                    return true
                }
            }
            aweme.standardComponentInfo?.metaTag?.tags?.let { tagList ->
                if (tagList.any { it.key?.componentKey == componentKey }) {
                    return true
                }
            }
        }
        return false
    }
}
