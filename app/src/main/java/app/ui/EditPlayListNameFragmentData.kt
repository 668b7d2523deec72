/*
 * Bundles an open type, defaulting to 1, with three optional strings: last name, mix id and
 * default name.
 */
package app.ui

data class EditPlayListNameFragmentData(
    val openFragmentType: Int = 1,
    val lastName: String? = null,
    val mixId: String? = null,
    val defaultName: String? = null
) : Marker4
