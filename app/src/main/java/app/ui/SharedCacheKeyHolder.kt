/*
 * Process-wide random UUID string, generated on its first read and reused afterwards.
 */
package app.ui

import java.util.UUID

object SharedCacheKeyHolder {

    val sharedCacheKey: String by lazy { UUID.randomUUID().toString() }
}
