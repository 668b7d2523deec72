/*
 * Groups props that share one query map; rules starts empty and mutable so parsing can append to
 * it.
 */
package app.ui

data class GlobalPropsQueryRule(
    val query: Map<String, Any>? = null,
    val rules: MutableList<GlobalProp> = mutableListOf()
)
