/*
 * Sends the ScrollFirst action to the adapter's view model channel, inside a trace section.
 */
package app.ui

class InitOnScrollFirstCoroutine(
    private val adapter: BGMPlayListAdapter,
) {
    suspend operator fun invoke() {
        TraceSection.begin("BGMPlayListAdapter@f666.initOnScrollListener\$1\$onScrolled\$1")
        val effect = adapter
        // send may suspend until the channel takes the action, keeping the trace section open
        // meanwhile.
        effect.viewModel.channel.send(BGMPlaylistAction.ScrollFirst)
        TraceSection.end("BGMPlayListAdapter@f666.initOnScrollListener\$1\$onScrolled\$1")
    }
}
