package app.ui

/**
 * Describes one key; type and schema may be null.
 */
data class KeyInfo(
    val required: Boolean,
    val type: AssemType<*>?,
    val schema: SchemaInfo?,
    val isAdExtra: Boolean
)
