/*
 * Holds the parameters for opening a DM from a schema. lazyDelegate is declared in the body, so it
 * is left out of equals, hashCode and copy.
 */
package app.ui

import android.content.Context

data class OpenDMParams(
    val context: Context,
    val schema: String,
    val message: String? = null,
    val questionId: String? = null,
    val additionalParams: Map<String, String> = emptyMap(),
    val clickMethod: ButtonPosition2? = null,
    val vScope: SearchTreeEntry? = null
) {
    val lazyDelegate: Lazy<String> = LazyFactory2.createLazy(OpenDMSourceLookup(this))
}
