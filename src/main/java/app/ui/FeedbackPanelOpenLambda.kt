/*
 * Prepares and shows the bot feedback panel. A loading runner is handed to the IO dispatcher, and
 * the role is chosen from the panel type. Reasons come from the shared FeedbackConfigCache, or
 * from a JSON copy stored in Keva, or from built-in lists. A show runner then receives the chosen
 * reasons together with the ids and the activity. When the cache is empty on entry, the stored
 * copy is read and FeedbackReasonFetchContinuation is launched in a new IO scope.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackConfigResponse
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackReason
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackRoleType
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope

internal class FeedbackPanelOpenLambda(
    private val panelType: FeedbackPanelType,
    private val loadingDialog: LoadingDialog3,
    private val sourceId: String,
    private val chatId: String,
    private val botId: String,
    private val activity: HostActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("FeedbackPanelOpenHelper@aa11.open\$2")
        // The loading runner is queued before the config lookup; the show runner at the end
        // receives the same loadingDialog.
        CoroutineLauncher6.runOn(
            IoDispatcher.dispatcher,
            FeedbackPanelOpenRunner(loadingDialog)
        )

        // Only CREATOR maps to the creator role, and every other panel type gets the user role, so
        // the else branches below are never reached with this roleType.
        val roleType = when (panelType) {
            FeedbackPanelType.CREATOR -> BotFeedbackRoleType.BOT_FEEDBACK_ROLE_TYPE_CREATOR
            else -> BotFeedbackRoleType.BOT_FEEDBACK_ROLE_TYPE_USER
        }

        // Cache check
        if (FeedbackConfigCache.cachedConfig == null) {
            // An empty stored string yields null, and so does any exception while reading or
            // parsing. Either way the in-memory cache stays unset.
            val cached: BotFeedbackConfigResponse? = try {
                val jsonStr = Keva.getRepo("im_ai_feedback_config_keva")
                    .also { FeedbackConfigCache.repo = it }
                    .getString("config", "")
                if (jsonStr.isEmpty()) null
                else GsonUtils6.fromJson(BotFeedbackConfigResponse::class.java, jsonStr)
            } catch (e: Exception) {
                null
            }

            if (cached != null) {
                FeedbackConfigCache.cachedConfig = cached
            }

            // This launch runs whenever the cache was empty on entry, even if the stored copy was
            // just loaded into it.
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                FeedbackReasonFetchContinuation(),
                3
            )
        }

        val cachedResponse = FeedbackConfigCache.cachedConfig
        val configReasons = when (roleType) {
            BotFeedbackRoleType.BOT_FEEDBACK_ROLE_TYPE_CREATOR -> cachedResponse?.creatorReasons
            BotFeedbackRoleType.BOT_FEEDBACK_ROLE_TYPE_USER -> cachedResponse?.userReasons
            else -> null
        }
        // Built-in reasons are used when the stored config has none for this role
        val reasons = if (configReasons != null && configReasons.isNotEmpty()) {
            configReasons
        } else {
            // The built-in lists need a Context for their string lookups; with no top holder, the
            // reasons list is empty.
            val ctx = ActivityStack2.topHolder()?.getContext()
            if (ctx != null) {
                when (roleType) {
                    BotFeedbackRoleType.BOT_FEEDBACK_ROLE_TYPE_CREATOR -> {
                        // Creator ids run from 101 to 105 and user ids from 1 to 6. Some labels
                        // reuse one string resource under different ids: r63 is id 101 for
                        // creators and id 1 for users.
                        ListUtils16.asList(
                            BotFeedbackReason(101L, ctx.getString(R.string.r63)),
                            BotFeedbackReason(102L, ctx.getString(R.string.r67)),
                            BotFeedbackReason(103L, ctx.getString(R.string.r61)),
                            BotFeedbackReason(104L, ctx.getString(R.string.r62)),
                            BotFeedbackReason(105L, ctx.getString(R.string.r64))
                        )
                    }
                    BotFeedbackRoleType.BOT_FEEDBACK_ROLE_TYPE_USER -> {
                        ListUtils16.asList(
                            BotFeedbackReason(1L, ctx.getString(R.string.r63)),
                            BotFeedbackReason(2L, ctx.getString(R.string.r62)),
                            BotFeedbackReason(3L, ctx.getString(R.string.r65)),
                            BotFeedbackReason(4L, ctx.getString(R.string.r61)),
                            BotFeedbackReason(5L, ctx.getString(R.string.r66)),
                            BotFeedbackReason(6L, ctx.getString(R.string.r64))
                        )
                    }
                    else -> EmptyList2
                }
            } else {
                EmptyList2
            }
        }

        // The resolved reasons may be an empty list when the config has none for this role and no
        // Context is available.
        CoroutineLauncher6.runOn(
            IoDispatcher.dispatcher,
            FeedbackPanelShowRunner(
                loadingDialog,
                panelType,
                sourceId,
                chatId,
                reasons,
                botId,
                activity
            )
        )
        TraceLogger.end("FeedbackPanelOpenHelper@aa11.open\$2")
    }
}
