/*
 * Holds shared values built lazily on first access: a map exposed read-only through map, a string
 * and an Int array.
 */
package app.ui

object ConfigMapHolder2 {
    val mapLazy: Lazy<Map<String, Any?>> = lazy<Map<String, Any?>> {
        mutableMapOf()
    }
    val map: Map<String, Any?>
        get() = mapLazy.value

    val stringLazy: Lazy<String> = lazy {
        ""
    }

    val listLazy: Lazy<Array<Int>> = lazy {
        emptyArray<Int>()
    }

}
