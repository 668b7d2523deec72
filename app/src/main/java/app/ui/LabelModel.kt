/*
 * Serializable data holder for an optional icon URL or resource, brand name and page key.
 */
package app.ui

import java.io.Serializable

data class LabelModel(
    val iconUrl: String?,
    val iconRes: Int?,
    val brandName: String,
    val explanationPageKey: String
) :Serializable
