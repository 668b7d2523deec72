package app.ui

suspend fun cancel(ability: HandleOutPutAbility) {
    SystemTrace.beginSection("HandleOutPutAbility@8433.cancel$1")
    // Runs a HandleOutputCancelJob for the ability on the context held by CoroutineContextHolder,
    // inside a trace section.
    CoroutineBuilders.runWithContext(CoroutineContextHolder.context, HandleOutputCancelJob(ability, null))
    SystemTrace.endSection("HandleOutPutAbility@8433.cancel$1")
}
