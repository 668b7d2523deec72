/*
 * Exposes loadIMUserList as a public suspend extension, passing every argument through unchanged
 * and returning its possibly null list.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

suspend fun IMContactManager.fetchIMUserList(
    uids: List<String>,
    from: String?,
    skipDatabase: Boolean,
    fromCache: Boolean,
    fromRemote: Boolean,
    ignoreData: Boolean): List<IMUser>? = loadIMUserList(uids, from, skipDatabase, fromCache, fromRemote, ignoreData)
