/*
 * Pairs a Uri with its LinkSource; the hash combines both with a 31 multiplier.
 */
package app.ui

import android.net.Uri

class LinkWrapper(val uri: Uri, val linkType: LinkSource) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkWrapper) return false

        // This compares linkType by reference, so two equal but distinct LinkSource instances make
        // the wrappers unequal.
        if (linkType !== other.linkType) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = linkType.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String = "LinkWrapper(linkType=$linkType, uri=$uri)"

}
