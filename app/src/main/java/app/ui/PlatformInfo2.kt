/*
 * Name and type pair whose toString labels it PlatformInfo, without the 2.
 */
package app.ui

data class PlatformInfo2(
    val name: String,
    val type: String
) {
    override fun toString(): String = "PlatformInfo(name=$name, type=$type)"
}
