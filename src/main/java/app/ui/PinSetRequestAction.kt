/*
 * Fills an action sheet with two options: firstValue at index 0 runs requestPin, and secondValue
 * at index 1 runs requestManage. Both get the same route argument, fragment, params and value box.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.model.PinSetRouteArg
import com.ss.android.ugc.aweme.component.verify.pin.set.PinSetFragment

class PinSetRequestAction(
    private val firstValue: String,
    private val secondValue: String,
    private val routeArg: PinSetRouteArg,
    private val fragment: PinSetFragment,
    private val valueBox: ValueBox<String>,
    private val params: Map<String, String>
) : (ActionSheetBuilder4) -> Unit {
    override fun invoke(builder4: ActionSheetBuilder4) {
        builder4.addOption(0, firstValue) {
            requestPin(routeArg, fragment, params, valueBox)
        }
        builder4.addOption(1, secondValue) {
            requestManage(routeArg, fragment, params, valueBox)
        }
    }
}
