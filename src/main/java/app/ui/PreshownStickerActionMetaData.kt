/*
 * Describes a preshown sticker action for a given scene as an ActionBarRequest. It records the
 * local time in seconds and the host server time when it is built, and fromPath is always null.
 * Equality and hashing cover those three fields plus action and sceneId, so the same action built
 * in different seconds is a different value.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi

class PreshownStickerActionMetaData(val action: String, val sceneId: String) : ActionBarRequest {
    /**
     * Truncated to whole seconds, e.g. 7_500 ms gives 7.
     */
    private val currentLocaleTimeSecond = System.currentTimeMillis() / 1_000L
    /**
     * serverTime is read through safe calls, so a missing host API passes null to
     * NumberUtils.unboxLongOrZero.
     */
    private val currentServerTimeSecond = NumberUtils.unboxLongOrZero(IMHostApi.getImHostApi()?.serverTime)
    private val fromPath: String? = null

    override fun localeTimeSecond(): Long = currentLocaleTimeSecond

    override fun serverTimeSecond(): Long = currentServerTimeSecond

    override fun fromPath(): String? = fromPath

    override fun toString(): String {
        return "PreshownStickerActionMetaData(currentLocaleTimeSecond=$currentLocaleTimeSecond, currentServerTimeSecond=$currentServerTimeSecond, fromPath=$fromPath, action=$action, sceneId=$sceneId)"
    }

    override fun hashCode(): Int {
        var result = HashUtils.hashLong(currentLocaleTimeSecond)
        result = result * 31 + HashUtils.hashLong(currentServerTimeSecond)
        result = result * 31 + (fromPath?.hashCode() ?: 0)
        // action and sceneId are mixed into the hash after the three timing fields, which keeps
        // equal objects hashing alike.
        result = result * 31 + action.hashCode()
        result = result * 31 + sceneId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreshownStickerActionMetaData) return false
        if (currentLocaleTimeSecond != other.currentLocaleTimeSecond) return false
        if (currentServerTimeSecond != other.currentServerTimeSecond) return false
        if (fromPath != other.fromPath) return false
        if (action != other.action) return false
        if (sceneId != other.sceneId) return false
        return true
    }
}
