/*
 * Reads a user's B2C account tags from the local user record, else from a business-info fetch,
 * defaulting to an empty string.
 */
package app.ui

suspend fun getExtraB2CUserAccountTags(uid: Long): String {
    val user = ContactServiceHolder.get().userRepo().fetchLocalUser(uid.toString(), null)
    if (user != null) {
        return user.imUserBizInfo?.userB2CAccountInfo?.userTags ?: ""
    }
    val bizInfo = ContactServiceHolder.get().bizService().fetchBizInfo(uid)
    return bizInfo?.userB2CAccountInfo?.userTags ?: ""
}
