/*
 * Suspends for a delay read from a lazily held number, then, only when the media player manager
 * service is present, registers a first-frame callback built from px and the event id.
 */
package app.ui

import com.ss.android.ugc.aweme.music.service.IMediaPlayerManagerService
import kotlin.jvm.internal.AwS131S1100000_23

// ─────────────────────────────────────────────────────────────────────────────

suspend fun renderFirstFrame(
    px: ImageMediaBoxOwner,
    eventId: String
) {
    TraceLogger_kt.begin("ImageMediaBoxPlayer@a827.<init>\$1\$onRenderFirstFrame\$1")
    DelayHelper2.delay((ConstantHolder_132.lazyValue.value as Number).toLong())
    val service = px.mediaPlayerManager.value as IMediaPlayerManagerService?
    if (service != null) {
        service.setOnFirstFrame(eventId, AwS131S1100000_23(px, eventId, 6))
    }
    TraceLogger_kt.end("ImageMediaBoxPlayer@a827.<init>\$1\$onRenderFirstFrame\$1")

}
