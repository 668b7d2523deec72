/*
 * Sends a play event to the card controller's delegate, if any.
 */
package app.ui

suspend fun MallVideoView.playReal() {
        cardController?.delegate?.let {
            EventEmitter.emit(it, LoadMode.EMIT_PLAY)
        }
    }
