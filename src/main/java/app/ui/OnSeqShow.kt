/*
 * Calls check() on the receiver inside a trace section and returns its result unchanged.
 */
package app.ui

suspend inline fun CreatorVoiceCheck.OnSeqShow(): Any { TraceSection.begin("IAnimSeqShowUIThreadProvider@4ef2.onSeqShow\$2"); val r = check(); TraceSection.end("IAnimSeqShowUIThreadProvider@4ef2.onSeqShow\$2"); return r }
