/*
 * JsbEvent with a result code, a nullable failure reason and the isFromPre flag.
 */
package app.ui

data class ComponentRenderResult(
        val result: Int,
        val failReason: String?,
        val isFromPre:Boolean
) : JsbEvent()
