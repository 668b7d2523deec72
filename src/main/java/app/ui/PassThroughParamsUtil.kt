/*
 * Reads and writes PassThroughParams in an activity intent's extras under "key_pass_through", and
 * derives AIGC entry checks and a filtered string map from them. The readers accept null receivers
 * and return null instead of throwing.
 */
package app.ui

import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams

/**
 * A null fragment, or one not attached to an activity, gives null. Any Throwable thrown while
 * reading is caught and also yields null.
 */
fun Fragment?.getPassThroughParams(): PassThroughParams? {
    return try {
        Result.success(this?.activity?.getPassThroughParams())
    } catch (exception: Throwable) {
        Result.failure(exception)
    }.getOrNull()
}

fun Activity?.getPassThroughParams(): PassThroughParams? {
    return try {
        Result.success(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this?.intent?.extras?.getParcelable(
                    "key_pass_through",
                    PassThroughParams::class.java
                )
            } else {
                this?.intent?.extras?.getParcelable<PassThroughParams>(
                    "key_pass_through"
                )
            }
        )
    } catch (exception: Throwable) {
        Result.failure(exception)
    }.getOrNull()
}

fun BaseActivity?.setPassThroughParams(params: PassThroughParams?) {
    // Does nothing when the activity is null.
    this?.intent?.putExtra("key_pass_through", params)
}

fun FragmentActivity?.isAigcTemplateOrDraft(): Boolean {
    val ameAigcEnterFrom = getPassThroughParams()?.ameAigcEnterFrom
    // True only for template or draft. isAigcEntry also accepts the create button.
    return ameAigcEnterFrom == "ame_aigc_template" || ameAigcEnterFrom == "ame_aigc_draft"
}

fun Activity?.isAigcEntry(): Boolean {
    return when (getPassThroughParams()?.ameAigcEnterFrom) {
        "ame_aigc_create_button", "ame_aigc_template", "ame_aigc_draft" -> true
        else -> false
    }
}

/**
 * A null receiver gives an empty map. Only "ame_enter_from" and "enter_from" are copied and other
 * names are dropped. For example, ("enter_from", "x") yields {enter_from=enterFrom}, whose value
 * may be null.
 */
fun PassThroughParams?.filterPassThroughParams(vararg params: String): Map<String, String?> {
    val result = mutableMapOf<String, String?>()
    if (this == null) {
        return result
    }
    params.forEach {
        when (it) {
            "ame_enter_from" -> {
                result[it] = this.ameEnterFrom
            }

            "enter_from" -> {
                result[it] = this.enterFrom
            }
        }
    }
    return result
}
