/*
 * Compares identity options by whether their type matches the type of the option given at
 * construction, which splits them into matching and non-matching groups. Both modes do the same
 * thing, and other indexes return 0.
 */
package Y

import X.CompareUtils
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption

class IdentityTypeComparator(val option: IdentityInfoOption, val switchIndex: Int) :
    Comparator<Any?> {

    private fun compareByType(o1: Any?, o2: Any?): Int {
        // false means the type matches option.type, true means it differs.
        val type1 = (o1 as IdentityInfoOption).type != option.type
        val type2 = (o2 as IdentityInfoOption).type != option.type

        return CompareUtils.compare(type1, type2)
    }

    private fun compareByTypeSecond(o1: Any?, o2: Any?): Int {
        val type1 = (o1 as IdentityInfoOption).type != option.type
        val type2 = (o2 as IdentityInfoOption).type != option.type
        return CompareUtils.compare(type1, type2)
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (switchIndex) {
            0 -> compareByType(o1, o2)
            1 -> compareByTypeSecond(o1, o2)
            else -> 0
        }
    }
}
