/*
 * Relays Lynx page callbacks for a card: page start goes to the loader's client params, and load
 * errors are wrapped in a CardLoadFailureTask.
 */
package app.ui

import android.os.Looper

class LynxEventDispatcher2(
    val loader: SparkLiteCardHolder,
    val cardModel: HybridCardModel,
    val hostView: KitView
): KitNodeBase(0) {

    override fun onPageStart(kitView: KitView, url: String) {
        loader.clientParams?.onPageBegin(kitView)
    }

    override fun onLoadErrorInfo(kitView: KitView, errorMsg: String, error: LoadError) {
        val errorMsg = CardLoadFailureTask(this, kitView, errorMsg, error, loader, cardModel, hostView)
        // On the main thread the task runs at once; other threads hand it to
        // ViewUtils5.postRunnable with the shared main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            errorMsg.invoke()
        } else {
            ViewUtils5.postRunnable(MainHandlerHolder4.mainHandler.value, Runnable { errorMsg.invoke() })
        }
    }
}
