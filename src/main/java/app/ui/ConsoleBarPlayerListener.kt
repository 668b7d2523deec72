/*
 * Forwards player event 0 to the view model's scrubTo on the main thread, with the position
 * multiplied by 1000, and ignores every other event.
 */
package app.ui

class ConsoleBarPlayerListener(val viewModel: ConsoleBarViewModel) :RetouchSeekListener {

    override fun onPlayerEvent(event: Int, position: Long) {
        if (event != 0) {
            return
        }
        MainThreadRunner.postOnMainThread(0L) {
            viewModel.scrubTo(position * 1000)
        }
    }

}
