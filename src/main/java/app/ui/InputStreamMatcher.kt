/*
 * Accepts only requests whose response class equals InputStream exactly; a subclass does not
 * match.
 */
package app.ui

import java.io.InputStream

class InputStreamMatcher : PreloadFilter {
    override fun accept(et: FetchRequest4<*>, result: ResourceResponse2, isOffline: Boolean, isCDN: Boolean): Boolean {
        return et.responseClass == InputStream::class.java
    }
}
