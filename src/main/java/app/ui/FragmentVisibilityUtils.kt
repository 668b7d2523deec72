package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AFwS187S0000000_12

object FragmentVisibilityUtils {
    @JvmField
    val lazyFragmentHelper: DeferredValue2<*> = LazyFactory2.create(AFwS187S0000000_12.`get$arr$`(812))

    @JvmStatic
    fun isFragmentActive(fragment: Fragment?): Boolean {
        if (fragment == null) {
            return false
        }
        if (!fragment.isAdded) {
            return false
        }
        if (fragment.isRemoving) {
            return false
        }
        if (fragment.isDetached) {
            return false
        }
        if (fragment.activity == null) {
            return false
        }
        val view = fragment.view
        if (view == null) {
            return false
        }
        if (!view.isAttachedToWindow) {
            return false
        }
        return true
    }
}
