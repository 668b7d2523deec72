/*
 * Key with a nullable value; for example, key "a" with a null value prints as [a],[null].
 */
package app.ui

data class StringPair(
    val key: String,
    val value: String?
) {

    override fun toString(): String = "[$key],[$value]"
}
