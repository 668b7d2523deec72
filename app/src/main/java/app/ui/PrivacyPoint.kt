/*
 * Serializable id holder; the mutable tag is left out of equals, hashCode and copy.
 */
package app.ui

import java.io.Serializable

 data class PrivacyPoint(val id: String?): Serializable {
    var tag: String? = null
}
