/*
 * Pairs the in-app page type with an optional external entry source.
 */
package app.ui

import java.io.Serializable

data class AddSchoolFlowEnterFrom(
    val internalEnterFrom: PageType,
    val externalEnterFrom: String?,
) : Serializable
