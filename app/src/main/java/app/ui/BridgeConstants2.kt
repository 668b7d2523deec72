/*
 * Holds one lazily created, insertion-ordered string set, built on first value access.
 */
package app.ui

object BridgeConstants2 {

    val values = lazy {
        LinkedHashSet<String>()
    }
}
