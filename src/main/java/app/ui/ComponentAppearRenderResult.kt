/*
 * ComponentAppearEvent carrying a render result code, a nullable failure reason and the isFromPre
 * flag.
 */
package app.ui

data class ComponentAppearRenderResult(
    val result: Int,
    val failReason: String?,
    val isFromPre:Boolean
) : ComponentAppearEvent() {
    override fun toString(): String =
        "ComponentRenderResult(result=$result, failReason=$failReason, isFromPre=$isFromPre)"
}
