/*
 * Pairs two optional URL strings, origin and crop, in a Serializable data class.
 */
package app.ui

import java.io.Serializable

data class ImageModel4(
    val originUrl: String? = null,
    val cropUrl: String? = null
) : Serializable
