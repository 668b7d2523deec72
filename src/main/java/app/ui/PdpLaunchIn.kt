/*
 * Runs block inside a trace section; any Exception is caught and reported as "PdpEventCenter
 * launchIn error: " followed by its message.
 */
package app.ui

suspend fun PdpLaunchIn(block: suspend () -> Unit) { TraceSection.begin("PdpEventCenter@c50e.launchIn\$1"); try { block() } catch (e: Exception) { ErrorReporter.report(StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("PdpEventCenter launchIn error: ").append(e.message))) }; TraceSection.end("PdpEventCenter@c50e.launchIn\$1") }
