/*
 * Immutable value holding nullable schema and params strings plus an isV3 flag.
 */
package app.ui

data class CustomSchemaData(
    val isV3: Boolean,
    val schema: String?,
    val params: String?,
)
