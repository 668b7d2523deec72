package app.ui

/**
 * Turns a preload result into listener and task-manager calls for a card. A non-numeric cardId is
 * used as task-manager id 0.
 */
class PreloadCallback17(val listener: CardLoadListener?,val cardId:String,val popCardId:Long?) : LynxLoadCallback {

    override fun onResult(error: String?, success: Boolean) {
        // On success the listener is told first. On failure it is told last, after dispatch 0,
        // which carries popCardId lazily, and then dispatch 4.
        if(success){
            listener?.onResult(null,true)
            CardManager.getTaskManager(cardId.toLongOrNull() ?: 0)?.dispatch(4,null)
        }else{
            CardManager.getTaskManager(cardId.toLongOrNull() ?: 0)?.dispatch(0, { popCardId })
            CardManager.getTaskManager(cardId.toLongOrNull() ?: 0)?.dispatch(4,null)
            listener?.onResult(error,false)
        }
    }
}
