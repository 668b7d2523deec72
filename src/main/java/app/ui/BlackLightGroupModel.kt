/*
 * Carries one labeled group's display flags and tab position, plus selection and paging state set
 * later.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.DetailPageDaInfo

data class BlackLightGroupModel(
    val name: String,
    val enableShowIndex: Boolean,
    val enableFindSimilar: Boolean,
    val groupType: GroupType,
    val items: List<Labeled2>,
    val indexInTab: Int,
    val daInfo: DetailPageDaInfo?
) {
    /**
     * Body properties like this one fall outside the data class's equals, hashCode, toString and
     * copy, so two models with different selection still compare equal.
     */
    var selectedIndex = 0

    var pageIndex = 0
    var fragment: Fragment? = null
}
