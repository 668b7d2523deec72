/*
 * Holds the creation id, shooting way and content source for a preview. All three are nullable and
 * default to null, and they are printed in a fixed order.
 */
package app.ui

data class PreviewMobContext(
    val creationId: String? = null,
    val shootWay: String? = null,
    val contentSource: String? = null,
) {
    override fun toString(): String {
        val builder = StringBuilderUtils.newBuilder()
        builder.append("PreviewMobContext(")
        builder.append("creationId=$creationId, ")
        builder.append("shootWay=$shootWay, ")
        builder.append("contentSource=$contentSource")
        builder.append(")")
        return StringBuilderUtils.toText(builder)
    }
}
