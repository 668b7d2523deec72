/*
 * A KeyBase subtype that holds one string key; toString renders it as Key.
 */
package app.ui

data class Key2(
    val key: String,
) : KeyBase() {
    override fun toString(): String = "Key(key=$key)"
}
