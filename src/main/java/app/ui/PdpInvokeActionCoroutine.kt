/*
 * Calls a registration's handler with the args and custom data and returns its result unchanged;
 * if the handler throws, the exit trace call does not run.
 */
package app.ui

suspend fun invokeActionSync(
    registration: MethodRegistration,
    args: Map<String, Any>,
    customData: Map<String, Any>
): IMethodResult {
    TraceEvent.i("PdpEventCenter@c50e.invokeAction${'$'}job${'$'}1${'$'}result${'$'}1")
    val result = registration.handler.invoke(args, customData)
    TraceEvent.o("PdpEventCenter@c50e.invokeAction${'$'}job${'$'}1${'$'}result${'$'}1")
    return result
}
