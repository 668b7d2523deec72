/*
 * Records one music-list fetch: its music id, cursor and count, the time it ended, and an optional
 * result. It gets hand-written value equality and hashing over all five fields, so two records
 * with the same values count as equal.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicAwemeList
import kotlin.jvm.internal.Intrinsics

public data class CacheResult5(
    public val musicId: String,
    public val cursor: Long,
    public val count: Int,
    public val endTime: Long,
    public val result: MusicAwemeList?
) {
    /**
     * Equal only when all five fields match; result is compared null-safely, so two null results
     * are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is CacheResult5)) {
            return false
        }
        if (!Intrinsics.areEqual(this.musicId, other.musicId)) {
            return false
        }
        if (this.cursor != other.cursor) {
            return false
        }
        if (this.count != other.count) {
            return false
        }
        if (this.endTime != other.endTime) {
            return false
        }
        return Intrinsics.areEqual(this.result, other.result)
    }

    public override fun hashCode(): Int {
        val i = this.musicId.hashCode()
        val j = this.cursor
        // Each Long is folded to an Int by xoring its high 32 bits into the low ones; e.g. cursor
        // 0x100000001 gives 0x100000000, which becomes 0.
        val p1 = i * 31 + ((j xor (j ushr 32)).toInt())
        val p2 = p1 * 31 + Integer.valueOf(this.count).hashCode()
        val k = endTime
        val hashCode = k xor (k ushr 32)
        val p3 = p2 * 31 + hashCode.toInt()
        val p4 = p3 * 31
        val musicAwemeList = this.result
        // A null result hashes to 0, which agrees with equals treating two nulls as equal.
        val resultHash = if (musicAwemeList == null) 0 else musicAwemeList.hashCode()
        return p4 + resultHash
    }

    public override fun toString(): String {
        return "CacheResult(musicId=" + this.musicId + ", cursor=" + this.cursor + ", count=" + this.count + ", endTime=" + this.endTime + ", result=" + this.result + ")"
    }
}
