/*
 * Runs block directly in the calling coroutine, with no dispatcher switch, inside a trace section.
 */
package app.ui

suspend inline fun RunOnMainThreadImmediate(noinline block: suspend () -> Unit) { TraceSection.begin("ThreadUtil@c167.runOnMainThreadImmediate\$1"); block(); TraceSection.end("ThreadUtil@c167.runOnMainThreadImmediate\$1") }
