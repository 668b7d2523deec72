/*
 * Handles the karaoke start or stop for an anchor. On start, it runs two lookups concurrently:
 * effect readiness, or a resource check when karaoke is inactive, and songs, cached when tabs
 * exist or fetched otherwise. The session is enabled only if karaoke ends up active and songs were
 * found. On stop, the effect path decides whether to report and stop karaoke or to send a loading
 * state.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun notifyAnchorKaraokeState(
    viewModel: KaraokeViewModel,
    startKaraoke: Boolean,
    lo: CoroutineScope,
) {
    TraceLogger.begin("KaraokeViewModel@e9e0.notifyAnchorKaraokeState$2")
    if (startKaraoke) {
        val a = if (viewModel.karaokeActive) {
            lo.async {
                checkKaraokeEffectReady()
            }
        } else {
            lo.async {
                viewModel.checkKaraokeResource()
            }
        }
        val b = if (viewModel.karaokeRepo.tabs.isNotEmpty()) {
            lo.async {
                viewModel.loadCachedSongs()
            }
        } else {
            lo.async {
                viewModel.fetchSongs()
            }
        }
        // The empty state is sent after both lookups have started and before either is awaited.
        viewModel.sendEvent(EffectStateEmpty)
        val active = a.await()
        // The active flag is stored before the songs are awaited, so it is set even when the
        // session does not start.
        viewModel.setKaraokeActive(active)
        val joined = b.await()
        if (active && joined.isNotEmpty()) {
            viewModel.enableKaraokeSession()
        } else {
            viewModel.sendEvent(EffectStateFailed)
        }
    } else {
        val done = viewModel.karaokeRepo.resolveEffectPath(1, false)
        // A false result leaves karaoke running and only signals loading.
        if (done) {
            KaraokeStateReporter.report(viewModel.isLiving(), viewModel.isLyricEnabled())
            viewModel.stopKaraoke()
        } else {
            viewModel.sendEvent(EffectStateLoading)
        }
    }
    TraceLogger.end("KaraokeViewModel@e9e0.notifyAnchorKaraokeState$2")
}
