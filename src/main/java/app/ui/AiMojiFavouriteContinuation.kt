/*
 * Runs as a coroutine that saves an AiMoji sticker through the sticker store service and then logs
 * a save event for analytics. The field label tracks progress across the one suspension point. On
 * the first run it reads the sticker's details from source, marks itself as waiting and passes
 * itself as the continuation to sendStickerWithMenu. If that call finishes at once, the code goes
 * straight on to analytics. Otherwise the service later resumes invokeSuspend, which picks up in
 * state 1. Every return is preceded by the matching trace end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class AiMojiFavouriteContinuation(
    private val view: View,
    private val source: AimojiDetailSheetSource,
    private val fragment: AiMojiDetailSheetFragment,
    private val stickerSource: StickerSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Continuation<Unit>) -> Any? {

    /**
     * 0 means not started and 1 means waiting on sendStickerWithMenu; any other value makes
     * invokeSuspend throw.
     */
    private var label = 0

    /**
     * Each start gets a new instance with the same captured values, so its label begins at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return AiMojiFavouriteContinuation(view, source, fragment, stickerSource, completion as Continuation<Any?>)
    }

    /**
     * Starts the state machine with a success result; scope is only passed on to create.
     */
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as AiMojiFavouriteContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("AiMojiDetailSheetFragment@dc9b.addToFavourite\$1")
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val service = IMStickerApi.Companion.getService()
                val stickerStoreService = service.imStickerStoreService
                val stickerId = source.aimojiId
                val setId = source.typingRecommendationId
                val stickerType = StickerType.AIMOJI_STICKER_STATIC.type
                val authorUid = source.ownerId.toString()
                val entry = 4
                val createScene = source.createScene
                // Animated stickers are saved with variant 2
                val variant = if (source.isAnimated) {
                    2
                } else {
                    null
                }
                // A single chat is reported as "private" and anything else as "group"; locals from
                // this branch do not survive suspension, so the same value is worked out again
                // after the switch.
                val sessionType = if (fragment.getSessionInfo().isSingleChat) {
                    "private"
                } else {
                    "group"
                }
                // Set before the call so that a later resume enters state 1 instead of repeating
                // the save.
                label = 1
                val success = stickerStoreService.sendStickerWithMenu(
                    imMessageResponseKey = "sticker_pop_up",
                    view = view,
                    stickerId = stickerId,
                    setId = setId,
                    stickerType = stickerType,
                    authorUid = authorUid,
                    entry = entry,
                    sendFromGuideType = null,
                    isFavorite = false,
                    createScene = createScene,
                    variant = variant,
                    sessionType = sessionType,
                    source = stickerSource,
                    continuation = this
                )
                // A suspended result hands control back to the caller; any other value falls
                // through to analytics in this same call.
                if (success == suspended) {
                    TraceSection.end("AiMojiDetailSheetFragment@dc9b.addToFavourite\$1")
                    return suspended
                }
            }
            1 -> {
                // On resume, a failed result is rethrown here, so no save event is tracked.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The set id falls back to the sticker id; for example, a null typingRecommendationId with
        // aimojiId 42 gives "42".
        val setId = source.typingRecommendationId ?: source.aimojiId.toString()
        val extraParams = source.extraParams()
        val sessionType = if (fragment.getSessionInfo().isSingleChat) {
            "private"
        } else {
            "group"
        }
        IMEmojiAnalytics.track(
            setId,
            "social_avatar",
            "save",
            sessionType,
            extraParams,
            65
        )
        TraceSection.end("AiMojiDetailSheetFragment@dc9b.addToFavourite\$1")
        return Unit
    }
}
