/*
 * Holds one value for this user and one for the other user, and reads or writes either one by a
 * Boolean flag.
 */
package app.ui

/**
 * 管理两端数据的帮助类。根据 `thisUser` 标记区分两个用户。
 */
data class RandomLinkMicAvatarVariable<T>(
    var thisUser: T,
    var otherUser: T
) {

    fun forUser(isThisUser: Boolean): T =
        if (isThisUser) thisUser else otherUser

    fun setForUser(value: T, isThisUser: Boolean) {
        if (isThisUser) {
            thisUser = value
        } else {
            otherUser = value
        }
    }
}
