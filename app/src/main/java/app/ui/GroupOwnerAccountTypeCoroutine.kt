/*
 * Reads B2C account tags from the local user record only, returning an empty string when absent.
 */
package app.ui

suspend fun fetchAccountType(uid: String): String {
    val user = ContactServiceHolder.get().userRepo().fetchLocalUser(uid, null)
    return user?.imUserBizInfo?.userB2CAccountInfo?.userTags ?: ""
}
