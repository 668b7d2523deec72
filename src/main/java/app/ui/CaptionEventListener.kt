/*
 * On frame info of type 4098, posts a zero-delay task that refreshes the owner's list.
 */
package app.ui

class CaptionEventListener(val owner: CaptionPanel) : FrameInfoListener {

    override fun onFrameInfo(type: Int, start: Int, nowPosition: Float, duration: String) {
        if (type == 4098) {
            ThreadDispatchHelper.postDelayed(0L) {
                owner.refreshList()
            }
        }
    }
}
