/*
 * Re-emits a suggestion on the conversation's event channel after asking its repository whether
 * there are pending changes. invokeSuspend has three states. State 0 makes the repository call,
 * state 1 receives its Boolean after a suspension, and state 2 finishes after the emit resumes.
 * Both the direct and resumed paths reach the copy-and-emit step with the Boolean in
 * hasPendingChanges.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import sio.ContinuationBase
import unnamed.UpdateCommonInfo

class HandleSugContinuation(
    val conversation: ConversationModel,
    val suggestion: TakoSug,
    val options: UpdateCommonInfo?,
    completion: Continuation<in HandleSugContinuation>
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label: Int = 0
    override fun invokeSuspend(param: Any?): Any? {
        TraceLogger.begin("ConversationModel@ae6d.handleSug$2")
        val result = CoroutineIntrinsics.getCoroutineSuspended()
        // Starts as the resume value and then holds the repository's result, so the cast below
        // works on either path.
        var hasPendingChanges = param
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(hasPendingChanges)
                label = 1
                val repository = conversation.repository
                val conversationArg = conversation
                // The also stores the direct return value before comparing it with the marker;
                // when the call suspends, the value arrives as param in branch 1.
                if (repository.checkPendingChanges(conversationArg, this)
                        .also {
                                hasPendingChanges = it
                            } == result
                ) {
                    TraceLogger.end("ConversationModel@ae6d.handleSug$2")
                    return result
                }
            }
            1 -> ResultUtils.throwOnFailure(hasPendingChanges)
            // Reached after the emit suspended and resumed; all that is left is the failure check.
            2 -> {
                ResultUtils.throwOnFailure(hasPendingChanges)
                val r = Unit
                TraceLogger.end("ConversationModel@ae6d.handleSug$2")
                return r
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Throws if the repository's result is not a Boolean; the flag and the options are then
        // passed into the copied suggestion.
        val hasPendingChanges1 = hasPendingChanges as Boolean
        val eventChannel = conversation.eventChannel
        // Copies the suggestion; the trailing masks select which arguments replace its current values
        val suggest: TakoSug = TakoSug.copyDefault(
            suggestion, false, null, null, 0L, null, false, hasPendingChanges1,
            options, 0, 0L, null, false, false, null, -12582913, 1
        )
        // Set before the emit, so a suspended emit resumes into branch 2 rather than repeating the
        // copy.
        label = 2
        if (eventChannel.emit(suggest, this) == result) {
            TraceLogger.end("ConversationModel@ae6d.handleSug$2")
            return result
        }
        val r = Unit
        TraceLogger.end("ConversationModel@ae6d.handleSug$2")
        return r
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as ContinuationBase).invokeSuspend(Unit)
    }

    override fun create(p1: Continuation<*>): Continuation<Unit> {
        return HandleSugContinuation(
            conversation, suggestion,
            options, p1 as Continuation<Any>
        ) as Continuation<Unit>
    }
}
