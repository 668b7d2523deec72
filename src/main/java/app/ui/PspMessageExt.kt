/*
 * Exposes a chat message's ext map as ITTMParamData: a string lookup returns the entry for the
 * key, and equality and hashing follow the wrapped message.
 */
package app.ui

import com.tiktok.ttm.ttmparam.ITTMParamData

class PspMessageExt(val message: ChatMessage4?) : ITTMParamData() {

    override fun getType(): Int {
        return 2
    }

    override fun getInputData(): Any {
        return this
    }

    /**
     * The index is ignored; a null key, message or ext map, or a missing entry, yields an empty
     * string.
     */
    override fun getStringValue(key: String?, index: Int): String {
        if (key != null) {
            val msg = message
            if (msg != null) {
                val exts = msg.ext
                if (exts != null) {
                    val value = exts[key]
                    if (value != null) {
                        return value
                    }
                }
            }
        }
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PspMessageExt) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, in line with equals treating two null messages as equal.
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PSPMessageExt(message=$message)"
    }
}
