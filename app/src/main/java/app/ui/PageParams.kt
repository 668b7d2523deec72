package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * What the items of a settings page are built with: the context that they inflate in, the page's
 * fragment and lifecycle, its name and extras (such as "enter_from"), the view that results are
 * shown over, and the page's own item resolvers by key.
 */
class PageParams @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val fragmentHost: Fragment,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val pageName: String?,
    @JvmField val pageExtras: Bundle? = null,
    @JvmField val hostView: View? = null,
    @JvmField val customItemModelBuilder: Map<Any, Resolver>? = null,
)
