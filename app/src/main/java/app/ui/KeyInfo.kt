/*
 * Holds per-key metadata: required flag, optional type and schema, ad-extra marker.
 */
package app.ui

import kotlin.reflect.KClass

data class KeyInfo(
    val required: Boolean,
    val type: KClass<*>?,
    val schema: SchemaInfo?,
    val isAdExtra: Boolean
)
