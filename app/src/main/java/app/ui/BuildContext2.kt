package app.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * What a settings page's items are built with: the (themed) context, the activity whose view
 * models they share, the lifecycle they follow, the page's name (its tag) and extras, and the
 * factories of the page's parts by their argument type.
 */
class BuildContext2(
    val context: Context,
    val activity: FragmentActivity,
    val lifecycleOwner: LifecycleOwner,
    val pageName: String,
    val pageExtras: Bundle? = null,
    val factories: Map<Class<*>, Any> = emptyMap(),
) {
    val pageTag: String
        get() = pageName

    val owner: LifecycleOwner
        get() = lifecycleOwner

    val storeOwner: ViewModelStoreOwner
        get() = activity

    val viewModelStoreOwner: ViewModelStoreOwner
        get() = activity

    val viewModelOwner: ViewModelStoreOwner
        get() = activity

    fun activity(): FragmentActivity = activity
}
