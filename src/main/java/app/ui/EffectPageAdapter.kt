package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS205S0000000_26

class EffectPageAdapter(fm: FragmentManager) : StateFragmentPagerAdapter(fm, 0) {

    val pages = LazyFactory.createLazy(AFwS205S0000000_26.`get$arr$`(167))

    override fun getItem(position: Int): Fragment {
        return (ListProtector.get(pages.value as List<*>, position) as MultiGuestEffectPageData).fragmentFactory()
    }

    override fun getCount(): Int {
        return (pages.value as List<*>).size
    }
}
