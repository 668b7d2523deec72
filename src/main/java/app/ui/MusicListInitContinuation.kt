// SuspendLambda 与 DebugMetadata 属于标准库内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2.CommerceMusicSubstituteMusicListViewModel
import Y.EmitSwitchCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * 音乐列表初始化后续协程
 *
 * 处理流程:
 *   1. 获取 ScopedMusicPlayer
 *   2. 收集 playingState
 *   3. 交给 EmitSwitchCollector 处理
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v2.CommerceMusicSubstituteMusicListViewModel\$init\$2", f = "CommerceMusicSubstituteMusicListViewModel.kt", l = [73], m = "invokeSuspend")
class MusicListInitContinuation(
    val model: CommerceMusicSubstituteMusicListViewModel,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means collection has not started; 1 means collect was called. Other values are rejected
     * with IllegalStateException.
     */
    var label: Int = 0

    /**
     * Starts collecting the model's music player playingState and forwards each emission to an
     * EmitSwitchCollector. The method never returns a normal value: it either suspends or throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("CommerceMusicSubstituteMusicListViewModel@a764.init\$2")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failed start result before touching the model.
                result.getOrThrow()
                
                // 获取 ScopedMusicPlayer 并订阅 playingState
                val musicPlayer = model.musicPlayer
                // The !! throws NullPointerException when the model has no music player, so
                // musicPlayer must be set before this coroutine starts.
                val flow = FlowUtils.asFlow(musicPlayer!!.playingState)
                // The collector is bound to the same model, which receives the emitted states.
                val switchCollector = EmitSwitchCollector(model, 7)
                // Set before collect so a resumption goes to branch 1.
                label = 1
                if (flow.collect(switchCollector, this) === COROUTINE_SUSPENDED) {
                    TraceSection.end("CommerceMusicSubstituteMusicListViewModel@a764.init\$2")
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // When collection ends with a failure, that exception is rethrown here. A success
                // falls through to the AsyncTaskException below.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // collect 不会正常结束
        throw AsyncTaskException()
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create makes a new instance for the same model, and that copy is started with a success
        // Unit result.
        return (create(p1, p2 as Continuation<*>) as MusicListInitContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the model reference and attaches the new completion; the value argument is not
        // used.
        return MusicListInitContinuation(model, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
