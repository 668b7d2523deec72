package app.ui

import java.security.MessageDigest
import java.util.LinkedHashMap

/**
 * hashFunction shares one MessageDigest, so calls must not overlap; output is 64 lowercase hex
 * characters.
 */
class ContactHasher(val repository: ContactRepository) {

    // SHA-256 摘要函数
    val hashFunction: (String) -> String = MessageDigest.getInstance("SHA-256").let { digest ->
        { input: String ->
            digest.digest(input.toByteArray()).joinToString("") { byte ->
                "%02x".format(byte)
            }
        }
    }
    /**
     * LinkedHashMap keeps insertion order when iterating.
     */
    val contactsByHash: MutableMap<String, ContactReadRecord> = LinkedHashMap()
    val hashCache: MutableMap<String, String> = LinkedHashMap()
}
