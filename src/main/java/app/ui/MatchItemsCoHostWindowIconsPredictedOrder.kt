/*
 * Holds two ordered item lists, one for self and one for the rival.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE

data class MatchItemsCoHostWindowIconsPredictedOrder(
    val selfOrder: List<ItemInfo4FE>,
    val rivalOrder: List<ItemInfo4FE>
)
