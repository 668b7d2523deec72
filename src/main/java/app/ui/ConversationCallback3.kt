/*
 * Routes one content-update result to one of several owners: callbackType, fixed at construction,
 * picks a branch in both onSuccess and onError, and each branch casts target to the type it
 * expects. Branches 0–2 resume a suspended caller, 4 and 18 forward to an emitter, and 5 sets
 * view-model state. Other branches refresh presenters, invoke a function, show a toast, write a
 * preference or retry a group join. A mismatched type and target shows up only as a
 * ClassCastException when the result arrives, so whoever builds the callback must pair them
 * correctly.
 */
package app.ui

import X._0nF1
import android.text.TextUtils
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0

// 按 callbackType 分派的 ContentUpdateCallback 实现，target 为各分支所操作的对象。
class ConversationCallback3(
    @JvmField var target: Any?,
    @JvmField val callbackType: Int,
) : ContentUpdateCallback {

    /**
     * On success, branches 7–13, 15 and 16 do nothing, because those owners react only in onError.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any?) {
        when (callbackType) {
            0 -> {
                // 以成功结果恢复挂起的协程
                val c = target as _0nF1<Any?>
                c.resumeWith(Result.success(t))
            }
            1 -> {
                // 以成功结果恢复挂起的协程
                val c = target as Continuation<Any?>
                // A Kotlin continuation can be resumed only once, so this callback must receive at
                // most one onSuccess or onError call.
                c.resumeWith(Result.success(t))
            }
            2 -> {
                    // Branch 2 behaves the same as branch 1.
                    val c = target as Continuation<Any?>
                    c.resumeWith(Result.success(t))
                }

            // The succeeded count is the requested count minus the failed count. For example, 10
            // requested with 3 in t gives 7. A null t counts as zero failures, giving 10, while
            // the fail count then prints as null.
            3 -> {
                // t 为处理失败的会话列表
                val fails = t as List<*>?
                StringBuilder("autoArchiveInactive, one chunk auto archive onSuccess, request count: ")
                    .append((target as List<*>).size).append(", succeed count: ")
                    .append((target as List<*>).size - (fails?.size ?: 0))
                    .append(", fail count: ").append(fails?.size).toString()
                logDebug("ChatListConversationDataSource")
            }
            4 -> {
                (target as ResolveEmitter).onSuccess(t)
            }

            5 -> {
                // 刷新编辑页为已加载状态
                (target as EditGroupInfoViewModel).setState {
                    // The state is replaced without reading the success value t.
                    StateEditGroupInfoLoaded()
                }
            }

            6 -> {
                // Target may be null, and then nothing is invoked.
                StringBuilder("batchMarkRead success callback, really updated conversation num: ")
                    .append((t as List<*>?)?.size).toString()
                (target as kotlin.jvm.functions.Function0<Unit>?)?.invoke()
            }

            7 -> {}
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {
                // 删除成功后为该联系人写入好友推荐标记
                val a = target as DeleteChatAction
                // The flag is written only when the contact was not already recommended and its
                // uid parses to a positive long. For example, uid "123" stores key_friend_rec_123
                // = true, while "abc", "0" or a null contact writes nothing.
                if (!a.isFriendRecommended) {
                    a.contact?.uid?.toLongOrNull()?.takeIf { it > 0L }?.let { uid ->
                        FriendRecommendPrefs.instance().apply {
                            val s = uid.toString()
                            if (!TextUtils.isEmpty(s)) {
                                // commit writes synchronously, so this call blocks until the
                                // preference is stored.
                                prefs.edit().putBoolean(KEY_FEATURE + s, true).commit()
                            }
                        }
                    }
                }
            }

            15 -> {}
            16 -> {}
            17 -> {
                // 有结果则进入快聊并回调 onSelected，否则重新请求加群
                if (t != null) {
                    val a = target as GroupJoinController
                    GroupInvitationImpl.enterQuickChat(
                        a.context, a.joinGroupEnterChatParams, a.conversationId
                    )
                    val a2 = target as GroupJoinController
                    a2.callback?.onSelected(a2.conversationId)
                } else {
                    (target as GroupJoinController).reRequestJoinGroup()
                }
            }

            18 -> {
                // createSingleConversation — onSuccess(conversation) + 成功埋点
                val conversation = t as ConversationCore?
                (target as ResolveEmitter).onSuccess(conversation)
                // Reports a successful private-chat creation with status 0 and the created
                // conversation, after the emitter has already received it.
                pluggableSpiForReal(IIMChatDetailAnalytics::class.java)?.reportCreateSingleChat(
                    0, conversation, "private", null, "private", null,
                    "private_chat", null, null, null,
                    false, ServiceLocator.getUserId(),
                )
            }

            else -> {}
        }
    }

    override fun onError(error: ApiError?) {
        when (callbackType) {
            0 -> {
                // 失败时以 null 恢复挂起的协程
                StringBuilder("failed to fetch conversation ").append(error?.checkMsg).toString()
                error?.throwable
                val c = target as _0nF1<Any?>
                // Failure resumes with a null value rather than an exception, so the suspended
                // caller gets null instead of a thrown error.
                c.resumeWith(Result.success(null))
            }
            1 -> {
                // 失败时以 null 恢复挂起的协程
                StringBuilder("failed to fetch conversation ").append(error?.checkMsg).toString()
                error?.throwable
                val c = target as Continuation<Any?>
                c.resumeWith(Result.success(null))
            }
            2 -> {
                    StringBuilder("failed to fetch conversation ").append(error?.checkMsg).toString()
                    error?.throwable
                    val c = target as Continuation<Any?>
                    c.resumeWith(Result.success(null))
                }

            3 -> {
                StringBuilder("autoArchiveInactive, one chunk auto archive onFailure, request count: ")
                    .append((target as List<*>).size).append(", error: ").append(error).toString()
                StringBuilder("ChatListRevamp-").append("ChatListConversationDataSource").toString()
            }

            // When the error is null or carries no throwable, a new RuntimeException is created in
            // its place, so the emitter always receives a Throwable.
            4 -> (target as ResolveEmitter).tryOnError(
                (error?.throwable ?: RuntimeException("createSingleConversation() failed with no errors")) as Throwable,
            )

            5 -> {
                (target as EditGroupInfoViewModel).setState {
                    StateEditGroupInfoLoadFailed(error)
                }
            }

            // Branch 6 runs the same function on failure as on success.
            6 -> (target as Function0<Unit>?)?.invoke()
            // Branches 7–13, 15 and 16 pass the error to their owner's refresh.
            7 -> (target as PinChatAction).refresh(error)
            8 -> (target as ConversationMover).refresh(error)
            9 -> (target as BlockPresenter).refresh(error)
            10 -> (target as ConversationMoverAlt).refresh(error)
            11 -> (target as DeletePresenter).refresh(error)
            12 -> (target as PinPresenter).refresh(error)
            13 -> (target as ArchivePresenter).refresh(error)
            14 -> {
                // The detail text is built only when an error exists, but the toast is shown
                // either way.
                if (error != null) {
                    StringBuilder("ChatList item delete conversation failed: ").append(error.code).append(", ").append(error.statusMsg).toString()
                }
                val toast = ToastBuilder(
                    (target as DeleteChatAction).context,
                )
                toast.setText(R.string.jtz)
                toast.show()
            }

            15 -> (target as ShareListPresenter).refresh(error)
            16 -> (target as MuteConversationAction).refresh(error)
            // A failed join is retried, just as a null success result is.
            17 -> (target as GroupJoinController).reRequestJoinGroup()
            18 -> {
                // createSingleConversation — tryOnError + 失败埋点
                (target as ResolveEmitter).tryOnError(
                    (error?.throwable ?: RuntimeException("createSingleConversation() failed with no errors")) as Throwable,
                )
                // Status falls back to -1 when the error is null, and no conversation is reported.
                pluggableSpiForReal(IIMChatDetailAnalytics::class.java)?.reportCreateSingleChat(
                    error?.status ?: -1, null, "private", null, "private", null,
                    "private_chat", null, null, null,
                    false, ServiceLocator.getUserId(),
                )
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Prefix for per-user boolean preferences; the uid string is appended to it.
         */
        private const val KEY_FEATURE = "key_friend_rec_"
    }
}
