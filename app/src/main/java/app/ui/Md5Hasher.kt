/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package app.ui

import kotlin.text.Charsets

import java.security.MessageDigest

object Md5Hasher {
    fun md5Hex(text: String): String =
        text.toByteArray(Charsets.UTF_8).let { bytes ->
            MessageDigest.getInstance("MD5").digest(bytes)
                .joinToString("") { "%02x".format(it) }
        }
}
