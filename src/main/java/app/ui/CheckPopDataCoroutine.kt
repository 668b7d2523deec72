/*
 * Waits a configured delay, optionally waits a second time while the view model is bound, then
 * starts PopDataShowCoroutine, which decides whether to show the navbar bubble. It runs as a
 * resumable suspend lambda. label records which suspension point the next invokeSuspend call
 * resumes from. Every exit closes the trace section opened on entry. Only a run that finishes the
 * second wait clears the view model's privateMode.
 */
package app.ui

import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol

@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol\$checkPopData\$1",
    f = "ProfileNavbarSettingProtocol.kt",
    l = [468, 470, 473],
    m = "invokeSuspend"
)
/**
 * Holds the protocol whose delayValue, extraDelay and viewModel the steps read. create makes a
 * fresh instance for each run, sharing the same protocol.
 */
class CheckPopDataCoroutine(
    @JvmField val protocol: ProfileNavbarSettingProtocol,
    completion: CoroutineContinuation<in CheckPopDataCoroutine>?
) : CoroutineLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the start, 1 after the first delay, 2 after the bound-status delay,
     * and 3 after PopDataShowCoroutine finishes. Any other value throws.
     */
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        TraceSection.begin("ProfileNavbarSettingProtocol@e8db.checkPopData\$1")
        val suspended: Any? = CoroutineMarkers.getCoroutineSuspended()
        // true once the second delay has finished, so the view model flag gets reset
        var secondDelayDone = false
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // delayValue.value must be a Number or the cast throws. It is read again for the
                // second wait, so a change in between shifts the total wait.
                val delayMillis: Long = (protocol.delayValue.value as Number).toLong()
                label = 1
                if (DelayHelper.waitMillis(delayMillis, this) === suspended) {
                    TraceSection.end("ProfileNavbarSettingProtocol@e8db.checkPopData\$1")
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            2 -> {
                ResultUtils.throwOnFailure(result)
                secondDelayDone = true
            }
            3 -> {
                ResultUtils.throwOnFailure(result)
                TraceSection.end("ProfileNavbarSettingProtocol@e8db.checkPopData\$1")
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached from label 0 when the first delay did not suspend, or on resume at label 1. It
        // is skipped at label 2, so the second wait runs at most once. A null viewModel counts as
        // not bound.
        if (!secondDelayDone && protocol.viewModel?.bindStatus == true) {
            // Example: delayValue 1000 and extraDelay 500 give 4400 - 1000 + 500 = 3900 ms. Both
            // waits then end 4900 ms after the start.
            val waitMillis: Long = 4400L - (protocol.delayValue.value as Number).toLong() +
                (protocol.extraDelay.value as Number).toLong()
            label = 2
            if (DelayHelper.waitMillis(waitMillis, this) === suspended) {
                TraceSection.end("ProfileNavbarSettingProtocol@e8db.checkPopData\$1")
                return suspended
            }
            secondDelayDone = true
        }
        if (secondDelayDone) {
            protocol.viewModel?.privateMode = false
        }
        val dispatcher = DispatcherHolder.MAIN
        val completion: MainDispatcher2 = IoDispatcher.INSTANCE
        // Set before launching, so a suspended launch resumes at the branch that only ends the
        // trace and returns Unit.
        label = 3
        if (CoroutineLauncher4.launchBlock(
                this,
                completion,
                PopDataShowCoroutine(
                    protocol,
                    null
                )
            ) === suspended
        ) {
            TraceSection.end("ProfileNavbarSettingProtocol@e8db.checkPopData\$1")
            return suspended
        }
        TraceSection.end("ProfileNavbarSettingProtocol@e8db.checkPopData\$1")
        return Unit
    }

    override operator fun invoke(
        value: Any?,
        completion: Any?
    ): Any? = (create(value, completion as CoroutineContinuation<*>?) as CheckPopDataCoroutine).invokeSuspend(Unit)

    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit> =
        CheckPopDataCoroutine(
            protocol,
            completion as CoroutineContinuation<in CheckPopDataCoroutine>?
        ) as CoroutineContinuation<Unit>
}
