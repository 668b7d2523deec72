/*
 * Holds the parameters for opening a form item. The body-declared lazyDelegate is excluded from
 * equals, hashCode and copy.
 */
package app.ui

import android.content.Context

data class OpenFormParams(
    val context: Context,
    val item: FormItem,
    val additionalParams: Map<String, String> = emptyMap(),
    val clickMethod: ButtonPosition2?,
    val vScope: SearchTreeEntry?
) {
    val lazyDelegate: Lazy<String> = LazyFactory2.createLazy(OpenFormSourceLookup(this))
}
