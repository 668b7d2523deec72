/*
 * Finds the avatar of the first recent contact whose uid is not the current user's. It passes that
 * avatar, held in an ObjectRef, together with the callback to a lambda run on the IO dispatcher.
 * Any exception during fetching or filtering calls the callback with null instead.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * IM 用户头像获取任务。
 *
 * @param callback 获取结果回调
 */
class ImUserAvatarFetchTask(private val callback: (UrlModel?) -> Unit) {

    suspend fun getImUserInfo() {
        TraceSection.begin("LongPressPanelTopTipsView@1c90.getImUserInfo\$1")
        val ref = ObjectRef<UrlModel?>()
        try {
            val contacts = ContactsApiHolder.getApi().getSharePanelService().fetchRecentContacts()
            val firstAvatar = contacts.filter { (AccountServiceLocator.get() as AccountService).curUserId != it.uid }
                .firstNotNullOfOrNull {
                    // Entries that are neither IMUser nor IMConversation, or that have no avatar,
                    // are skipped; if none qualify, the ref holds null.
                    when (it) {
                        is IMUser -> it.displayAvatar
                        is IMConversation -> it.displayAvatar
                        else -> null
                    }
                }
            ref.element = firstAvatar
            CoroutineLauncher.withContext(IoDispatcher.dispatcher, ImUserAvatarFetchLambda(null, callback, ref))
        } catch (e: Exception) {
            callback(null)
        }
        TraceSection.end("LongPressPanelTopTipsView@1c90.getImUserInfo\$1")
    }
}
