/*
 * Fetches a user's strategy-task package list and matches its diamonds against a given list of
 * iapIds.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.Diamond

object DiamondFilter {

        @JvmField
        val cachedKey: DeferredValue2<Any> = LazyFactory.create { Any() }

        @JvmStatic
        fun containsDiamondId(userId: Int, selectedIndex: Int, diamondCoinIds: List<Any>): Boolean {
            // True only if the id that ListUtils.itemOrNull takes from diamondCoinIds is the iapId
            // of a diamond kept by filterDiamondsByIds.
            val selectedDiamondCoinId = ListUtils.itemOrNull(diamondCoinIds)
            return filterDiamondsByIds(userId, selectedIndex, diamondCoinIds).map { it.iapId }.contains(selectedDiamondCoinId)
        }

        @JvmStatic
        fun filterDiamondsByIds(userId: Int, selectedIndex: Int, diamondCoinIds: List<Any>): List<Diamond> {
            // selectedIndex is sent as a string, and a result that is not DiamondQueryDataV3 or
            // has no diamondsV3 gives an empty list.
            val diamondListV3 = ExperimentTracker.getInstance().queryPackageList(
                userId,
                BizLine.STRATEGY_TASK, selectedIndex.toString()
            ) as? DiamondQueryDataV3
            val diamonds = diamondListV3?.diamondsV3

            // 如果 diamonds 不为 null，则进行过滤操作
            return diamonds?.filter { it.iapId in diamondCoinIds } ?: emptyList()
        }
    }
