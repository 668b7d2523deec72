/*
 * Holds one ranked user's avatar, ids and nickname, with equality and hashing based on uid alone.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

class RankUser2(imageModel: ImageModel?, uid: Long, displayId: String?, nickName: String?) {
    val avatar: ImageModel? = imageModel
    val uid: Long = uid
    val displayId: String? = displayId
    val nickName: String? = nickName


    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Compares exact classes, then uid alone; avatar, displayId and nickName never affect
        // equality.
        if (obj?.javaClass != RankUser2::class.java) {
            return false
        }
        return this.uid == (obj as RankUser2).uid
    }

    override fun hashCode(): Int {
        // Uses uid only, so equal users always share a hash.
        return hashLong(this.uid)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("RankUser(uid=").append(
            this.uid).append(", avatar=").append(
            this.avatar).append(", displayId=").append(
            this.displayId).append(", nickName=").append(
            this.nickName).append(')'))
    }
}
