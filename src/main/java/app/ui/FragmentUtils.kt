package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AFwS175S0000000_1

object FragmentUtils {
    val lazyValue = LazyFactory.createLazy(AFwS175S0000000_1.`get$arr$`(22))
    fun isFragmentAlive(fragment: Fragment): Boolean {
        return !fragment.isRemoving && !fragment.isDetached && fragment.view != null &&
                fragment.fragmentManager != null
    }
}
