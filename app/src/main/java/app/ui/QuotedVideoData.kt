/*
 * Value object that describes a quoted video, mostly with nullable fields. Equality and hashing
 * cover all six properties, and an absent value hashes as 0.
 */
package app.ui

class QuotedVideoData(
    @JvmField
    val isStory: Boolean?,
    @JvmField
    val aid: String?,
    @JvmField
    val uid: String?,
    @JvmField
    val quotedScene: String?,
    @JvmField
    val fromNudgeMsg: Boolean
) {
    // Neither constructor sets this value.
    @JvmField
    val secUid: String? = null

    /**
     * This short form takes aid, uid and isStory in a different order from the primary
     * constructor. It leaves quotedScene null and fromNudgeMsg false.
     */
    constructor(
        aid: String?,
        uid: String?,
        isStory: Boolean?
    ) : this(isStory, aid, uid, null, false)

    override fun toString(): String {
        return "QuotedVideoData(" +
            "aid=" + this.aid + ", " +
            "uid=" + this.uid + ", " +
            "secUid=" + this.secUid + ", " +
            "isStory=" + this.isStory + ", " +
            "fromNudgeMsg=" + this.fromNudgeMsg + ", " +
            "quotedScene=" + this.quotedScene + ")"
    }

    /**
     * Fields are folded in a different order from the constructor. With every nullable field null
     * and fromNudgeMsg false, the result is (0*31+1237)*31+0 = 38347, because Boolean false hashes
     * to 1237.
     */
    override fun hashCode(): Int {
        var result = aid?.hashCode() ?: 0
        result = result * 31 + (uid?.hashCode() ?: 0)
        result = result * 31 + (secUid?.hashCode() ?: 0)
        result = result * 31 + (isStory?.hashCode() ?: 0)
        result = result * 31 + fromNudgeMsg.hashCode()
        return result * 31 + (quotedScene?.hashCode() ?: 0)
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QuotedVideoData) return false
        val that: QuotedVideoData = other
        return this.aid == that.aid &&
            this.uid == that.uid &&
            this.secUid == that.secUid &&
            this.isStory == that.isStory &&
            this.fromNudgeMsg == that.fromNudgeMsg &&
            this.quotedScene == that.quotedScene
    }
}
