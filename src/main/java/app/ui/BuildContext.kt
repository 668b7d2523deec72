/*
 * Bundles the Android context, view-model store owner and lifecycle owner with an optional page
 * tag and extras, plus optional keyed maps and a callback object; as a data class it compares by
 * every field.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

data class BuildContext(
    val context: Context,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val lifecycleOwner: LifecycleOwner,
    val pageTag: String?,
    val pageExtras: Bundle? = null,
    val customItemModelBuilder: Map<Any, Resolver>? = null,
    val customViewHolderCreator: Map<Any, ItemDelegate3>? = null,
    val customItemEventCallback: PrivacyLifecycleObserverImpl? = null,
)
