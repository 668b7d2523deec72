/*
 * Sends the ScrollSecond action to the adapter's view model channel, inside a trace section.
 */
package app.ui

class InitOnScrollSecondCoroutine(
    private val adapter: BGMPlayListAdapter,
) {
    suspend operator fun invoke() {
        TraceSection.begin("BGMPlayListAdapter@f666.initOnScrollListener\$1\$onScrolled\$2")
        val effect = adapter
        // send may suspend until the channel takes the action, keeping the trace section open
        // meanwhile.
        effect.viewModel.channel.send(BGMPlaylistAction.ScrollSecond)
        TraceSection.end("BGMPlayListAdapter@f666.initOnScrollListener\$1\$onScrolled\$2")
    }
}
