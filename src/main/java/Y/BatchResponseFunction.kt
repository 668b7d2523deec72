/*
 * Maps one value in one of two ways, chosen by the integer tag fixed at construction. Two untyped
 * slots are cast in apply to whatever the chosen branch needs, so callers must fill them to match
 * the tag or apply throws ClassCastException. Tag 0 turns a Boolean into a follow-up stream and
 * updates a host's flag. Tag 1 keeps the successful network responses from an array while counting
 * failures and keeping an error message. Any other tag yields null.
 */
package Y

import X.BehaviorSubject2
import X.BooleanHolder
import X.IntHolder
import X.Observable4
import X.ResultMapper4
import X.TranslationStateHost
import X.ValueBox
import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse

class BatchResponseFunction :
    ResultMapper4 {
    @JvmField
    var secondary: Any?
    @JvmField
    var primary: Any?
    @JvmField
    val tag: Int

    constructor(primary: Any?, secondary: Any?, tag: Int) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    override fun apply(obj: Any?): Any? {
        when (tag) {
            // A null obj makes this cast throw. When obj is true, the host flag is set before
            // chaining onto the subject, which gets a holder already set to true and an action
            // built with tag 1.
            0 -> return if (obj as Boolean) {
                val impl = primary as TranslationStateHost
                impl.state().setFlag(true)
                val ref2 = BooleanHolder()
                ref2.element = true
                (secondary as BehaviorSubject2<*>).flatMapWith(
                    ImageDecodeAction(
                        ref2,
                        1
                    )
                )
            } else {
                // Comparing with == true treats a null or non-Boolean current value as false.
                val current = (secondary as BehaviorSubject2<*>).currentValue() == true
                // The flag is cleared only when the subject does not already hold true. For
                // example, a subject holding true yields (false, true) and leaves the flag
                // untouched.
                if (!current) {
                    val host = primary as TranslationStateHost
                    host.state().setFlag(false)
                }
                Observable4.fromValue(Pair(java.lang.Boolean.FALSE, java.lang.Boolean.valueOf(current)))
            }

            1 -> {
                // Elements that are not BaseNetResponse are dropped without being counted. A
                // status_code of 0 counts as success.
                val objArr = obj as Array<Any?>
                val list = ArrayList<Any?>()
                val ref3 = primary as IntHolder?
                val impl2 = secondary as ValueBox?
                for (obj4 in objArr) {
                    if (obj4 is BaseNetResponse) {
                        if (obj4.status_code == 0) {
                            list.add(obj4)
                        } else {
                            // The counter must be non-null once any failure occurs, or the !!
                            // throws.
                            ref3!!.element = ref3.element + 1
                            val message = obj4.message
                            // A later failure overwrites an earlier message, so the box ends with
                            // the last non-empty one. For example, codes [0, 5, 0, 7 with "x"]
                            // give a list of two, add 2 to the counter and leave "x".
                            if (message != null && message.length > 0) {
                                impl2!!.element = obj4.message
                            }
                        }
                    }
                }
                return list
            }

            else -> return null
        }
    }
}
