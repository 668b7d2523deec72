/*
 * Posts WidgetLoadAction to the fragment's playlist event flow, bracketed by matching trace begin
 * and end calls.
 */
package app.ui

import com.bytedance.android.live.effect.music.LiveBGMFragment

suspend fun FragmentInitViewStep4(fragment: LiveBGMFragment) {
    TraceLogger.begin("LiveBGMFragment@9bf2.initView\$4\$1")
    fragment.playlistViewModel!!.eventFlow.emit(WidgetLoadAction)
    TraceLogger.end("LiveBGMFragment@9bf2.initView\$4\$1")
}
