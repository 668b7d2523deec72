/*
 * Holds an optional name, address and image URL for one amusement entry.
 */
package app.ui

data class AmusementInfo(
    val amusementName: String? = null,
    val amusementAddress: String? = null,
    val amusementImageUrl: String? = null,
)
