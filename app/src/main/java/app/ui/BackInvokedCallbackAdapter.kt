/*
 * Wraps a no-argument lambda as a platform OnBackInvokedCallback, so each back invocation simply
 * runs that lambda and returns nothing.
 */
package app.ui

import android.window.OnBackInvokedCallback

/**
 * 重载返回键逻辑的类。
 *
 * 这是一个实现了[OnBackInvokedCallback]接口的类，它允许你在返回键被触发时执行自定义的代码逻辑。
 *
 * @param onInvokedAction 当返回键被触发时执行的代码，没有返回值。
 */
class BackInvokedCallbackAdapter(private val onInvokedAction: () -> Unit) : OnBackInvokedCallback {

    /**
     * 当返回键被触发时调用的方法。
     */
    override fun onBackInvoked() {
        onInvokedAction()
    }

}
