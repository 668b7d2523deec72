/*
 * Immutable bundle of tab indicator entries and head content item nodes, plus the shared
 * ExtraParams8 values; toString prints all three.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorItemData

data class BlackLightParams(
    val tabData: List<TabIndicatorItemData>,
    val itemNodes: List<SeaPdpHeadContentItemNode>,
    val dataParams: ExtraParams8
){
    override fun toString(): String {
        return "BlackLightParams(tabData=$tabData, itemNodes=$itemNodes, dataParams=$dataParams)"
    }
}
