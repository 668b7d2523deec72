/*
 * Defines the contract for a component hosted on the order submit page. It covers setup with a
 * context and JSON params, callback binding, access to its request, params, state and labels,
 * input validation, display inside a fragment, back-press handling and releasing resources.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AwS476S0200000_25
import org.json.JSONObject

interface OrderSubmitHost {
    @StrategyMarker
    val title: String

    fun initWithContext(context: Context?)
    fun setParams(bundle: JSONObject?)


    fun bindCallback(address: String, alias: CashierTheme)
    fun getRequest(): ActionRequest
    fun getParams(): JSONObject?
    fun getStateTracker(): CashierResult


    fun getSubmitLabel(): String?
    fun isLoading(): Boolean
    fun validateInput(first: String, last: String, email: String): Boolean
    fun refreshPage()


    fun showInFragment(container: View, fragment: Fragment)
    fun setFooterListener(listener: CheckoutActions)


    fun consumeBackPress(value: AwS476S0200000_25): Boolean
    fun releaseResources()
}
