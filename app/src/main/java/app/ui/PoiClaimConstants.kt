/*
 * Holds two shared mutable string lists, one created eagerly and one on first access.
 */
package app.ui

object PoiClaimConstants {
    val pageKeys = mutableListOf<String>()

    val keysLazy = lazy { mutableListOf<String>() }
}
