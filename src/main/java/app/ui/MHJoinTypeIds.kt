package app.ui

import kotlin.jvm.internal.AFwS189S0000000_13

object MHJoinTypeIds {

    private val typeIdsA: List<Int> by (LazyFactory2.lazyOf(AFwS189S0000000_13.`get$arr$`(223)) as Lazy<List<Int>>)
    private val typeIdsB: List<Int> by (LazyFactory2.lazyOf(AFwS189S0000000_13.`get$arr$`(222)) as Lazy<List<Int>>)
    private val typeIdsC: List<Int> by (LazyFactory2.lazyOf(AFwS189S0000000_13.`get$arr$`(226)) as Lazy<List<Int>>)
    private val typeIdsD: List<Int> by (LazyFactory2.lazyOf(AFwS189S0000000_13.`get$arr$`(224)) as Lazy<List<Int>>)
    private val typeIdsE: List<Int> by (LazyFactory2.lazyOf(AFwS189S0000000_13.`get$arr$`(225)) as Lazy<List<Int>>)
    private val typeIdsF: List<Int> by (LazyFactory2.lazyOf(AFwS189S0000000_13.`get$arr$`(221)) as Lazy<List<Int>>)
    fun getTypeIdsA(): List<Int> = typeIdsA

    fun getTypeIdsE(): List<Int> = typeIdsE

    fun getTypeIdsC(): List<Int> = typeIdsC

    fun isInTypeIdsA(typeIds: Int?): Boolean {
        return getTypeIdsA().contains(typeIds)
    }

    fun isInTypeIdsC(typeIds: Int?): Boolean {
        return getTypeIdsC().contains(typeIds)
    }

    fun isStateInTypeIdsC(state: InviteType2?): Boolean {
        return isInTypeIdsC(state?.typeId)
    }

    fun isInTypeIdsE(typeIds: Int?): Boolean {
        return getTypeIdsE().contains(typeIds)
    }

    fun isInAnyTypeIds(typeIds: Int?): Boolean {
        if (typeIds == null) return false
        return isInTypeIdsA(typeIds) || isInTypeIdsC(typeIds) || isInTypeIdsE(typeIds)
    }
}
