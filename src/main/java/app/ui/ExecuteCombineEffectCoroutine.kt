package app.ui

/**
 * Coroutine body started by execute(): processes the combine effect infos
 * held by the given context.
 */
suspend fun CombineEffectProcessor.executeCombineEffectCoroutine(
    context: TaskContext
) {
    // Begin and end use the same name so they pair up.
    TraceLog.beginSection("TemplateCombineEffectTask@4869.execute\$1")

    processTaskList(context, context.infos)

    TraceLog.endSection("TemplateCombineEffectTask@4869.execute\$1")
}
