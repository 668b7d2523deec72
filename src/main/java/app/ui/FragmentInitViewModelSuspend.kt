/*
 * Opens a trace section, then feeds each value of the fragment's playlistFlow to an
 * EffectEventCollector tied to that fragment.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.music.LiveBGMFragment

suspend fun FragmentInitViewModelSuspend(fragment: LiveBGMFragment) {
    TraceLogger.begin("LiveBGMFragment@9bf2.initViewModel\$2")
    // Collects until cancelled; never returns normally.
    fragment.playlistViewModel!!
        .playlistFlow
        .collect(EffectEventCollector(fragment, 117))
}
