/*
 * Holds an optional creation id passed to C2PA manifest reads and writes.
 */
package app.ui

internal data class C2PAExternalMobData(
    val creationId: String? = null,
)
