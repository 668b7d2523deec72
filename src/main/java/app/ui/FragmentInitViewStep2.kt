/*
 * Posts FragmentLoadAction to the fragment's playlist event flow, bracketed by matching trace
 * begin and end calls.
 */
package app.ui

import com.bytedance.android.live.effect.music.LiveBGMFragment

suspend fun FragmentInitViewStep2(fragment: LiveBGMFragment) {
    TraceLogger.begin("LiveBGMFragment@9bf2.initView\$2\$1")
    fragment.playlistViewModel!!.eventFlow.emit(FragmentLoadAction)
    TraceLogger.end("LiveBGMFragment@9bf2.initView\$2\$1")
}
