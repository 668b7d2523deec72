/*
 * Pauses for 1000 ms through DelayHelper2.delay, then loads the draft's cover with CoverLoader2
 * and hands the result to a DelayedCoverCallback bound to the assem. The code is a hand-written
 * coroutine state machine: label 0 runs up to the delay, and label 1 resumes after it. invoke
 * builds a fresh instance through create and starts it with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class CoverDelayContinuation(
    val draft: AwemeDraft,
    val config: VideoCoverConfig,
    val assem: MusicDraftAssem,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the delay and 1 after it; any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    // Waits one second, then loads the cover again.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceLogger.begin("MusicDraftAssem@abb.updateCoverAndSubtitleView\$1\$onGetVideoCoverSuccess\$2")
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failed resume result is rethrown here, so the cover load below is skipped.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The label is set before delay is called, so when the delay resumes this continuation
            // it takes the label-1 branch and goes straight to loading.
            label = 1
            // An identity check against COROUTINE_SUSPENDED means the delay is still pending; the
            // trace section is closed and the frame exits until resumption.
            if (DelayHelper2.delay(1000L, this) === suspended) {
                TraceLogger.end("MusicDraftAssem@abb.updateCoverAndSubtitleView\$1\$onGetVideoCoverSuccess\$2")
                return suspended
            }
        }

        CoverLoader2.load(draft, config, DelayedCoverCallback(assem))

        val res = Unit
        TraceLogger.end("MusicDraftAssem@abb.updateCoverAndSubtitleView\$1\$onGetVideoCoverSuccess\$2")
        return res
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call goes through create, so every run starts from a new instance at label 0.
        return (create(p1, p2 as Continuation<*>) as CoverDelayContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CoverDelayContinuation(draft, config, assem, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
