package app.ui

object CallbackDispatcher5 {

    @JvmStatic
    fun notifyCallback(dispatcher: CallbackDispatcher5, target: Any) {
        val value = SafeValueDelegate<Dispatchable>().value
        // A fresh delegate still holds the initial sentinel, which reads as null.
        val dispatchable = (if (value == INIT_VALUE) null else value) as Dispatchable?
        dispatchable?.run()
    }
}
