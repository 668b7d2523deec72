/*
 * URL-encodes with a named charset: null uses ISO_8859_1, the literal null_encoding returns the
 * input unchanged, and an unknown charset is rethrown as IllegalArgumentException.
 */
package app.ui

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal object LegacyUrlEncoder {

    @JvmStatic
    fun encode(input: String, charsetName: String?): String = try {
        when {
            charsetName == null -> URLEncoder.encode(input, "ISO_8859_1")
            charsetName != "null_encoding" -> URLEncoder.encode(input, charsetName)
            else -> input
        }
    } catch (e: UnsupportedEncodingException) {
        throw IllegalArgumentException(e)
    }
}
