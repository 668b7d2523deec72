/*
 * Forwards crop results only when they match the node's pending request, and handles errors on the
 * node's handler thread; with no handler, errors are dropped.
 */
package app.ui

class CropListenerAdapter(val node: BufferNode) : CropCallback {
    override fun onCropResult(request: CropRequest?) {
        if (request == node.pendingCrop) {
            node.frameSink?.onFrameUpdate(false, request)
        }
    }

    override fun onError(code: Int, message: String?) {
        val bufferNode = node
        bufferNode.handler?.let {
            ViewUtils.postRunnable(it) {
                bufferNode.handleError(code, message)
            }
        }
    }
}
