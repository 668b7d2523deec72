/*
 * Holds a lazily opened Keva repo and an in-memory map from fragments to per-view integers. Both
 * map levels use weak keys, so an entry drops once its fragment or view is collected.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.keva.Keva
import java.util.WeakHashMap

object FragmentViewTags {
    val tagStoreLazy = lazy { Keva.getRepo("fragment_view_tags") }

        /** 按 Fragment 弱引用保存其视图对应的整数值。 */
    val fragmentViewCache = WeakHashMap<Fragment, WeakHashMap<View, Int>>()

}
