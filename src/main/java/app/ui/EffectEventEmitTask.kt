package app.ui

import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel

/** Emits an effect panel event on the event subject. */
suspend fun EffectEventEmitTask(model: EffectInfoViewModel, event: EffectEvent) {
    TraceLogger.begin("EffectInfoViewModel@79fd.emitEvent\$1")
    // The end trace is recorded only after emit returns.
    model.eventSubject.emit(event)
    TraceLogger.end("EffectInfoViewModel@79fd.emitEvent\$1")
}
