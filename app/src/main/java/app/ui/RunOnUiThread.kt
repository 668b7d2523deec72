/*
 * Calls block in the caller's coroutine with no dispatcher change, bracketed by a trace section.
 */
package app.ui

suspend inline fun RunOnUiThread(noinline block: suspend () -> Unit) { TraceSection.begin("PcsCourseVideoPlayerUtilsKt@bf2d.runOnUIThread\$2"); block(); TraceSection.end("PcsCourseVideoPlayerUtilsKt@bf2d.runOnUIThread\$2") }
