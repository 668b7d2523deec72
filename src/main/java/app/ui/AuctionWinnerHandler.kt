package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import kotlin.jvm.internal.AFwS175S0000000_1
import webcast.data.oec_msg.OecLiveShoppingMessageV2

class AuctionWinnerHandler(
    private val slot: BasePopCardSlot<*>,
    private val roomId: String,
    private val context: Context?
) : EcomLiveMessageHandler() {
    private val contextRef = lazy(AFwS175S0000000_1.`get$arr$`(191))

    override fun messageTypes() = listOf(4001)

    override fun actionKey() = 4L

    override fun message() {}

    override fun shouldHandle(v: OecLiveShoppingMessageV2): Boolean {
        v.actions[actionKey()]?.let {
            for (atomAction in it.atomActions) {
                if (atomAction.type == 4001) {
                    if (v.commerceInfo?.popupWindowInfo?.auctionWinnerPopup?.winnerUserId == contextRef.value) {
                        val auctionWinnerPopup =
                            v.commerceInfo?.popupWindowInfo?.auctionWinnerPopup
                        val schema = auctionWinnerPopup?.schema
                        val activityContext = context
                        if (schema != null && activityContext != null) {
                            val sparkContext2 = SparkContext()
                            sparkContext2.LJJLIIIJL(schema)
                            try {
                                val arg1 = Pair(
                                    "auction_winner_popup",
                                    JsonMapUtils6.toJson(auctionWinnerPopup)
                                )
                                val param = mutableMapOf(
                                    Pair("live_status", "during_live")
                                )
                                slot.logParams?.getParam("follow_status")?.let { param["follow_status"] = it }
                                slot.logParams?.getParam("enter_from_merge")
                                    ?.let { param["enter_from_merge"] = it }
                                slot.logParams?.getParam("enter_method")?.let { param["enter_method"] = it }
                                param["room_id"] = roomId
                                slot.logParams?.getParam("author_id")?.let { param["author_id"] = it }
                                // Written even without a card, as the text "null"
                                param["shop_id"] = slot.popupCardVO?.sellerId.toString()
                                SparkContextUtils2.appendParams(
                                    sparkContext2,
                                    arg1,
                                    Pair(
                                        "track_params",
                                        JsonMapUtils6.toJson(param)
                                    )
                                )
                            } catch (e: Exception) {
                            }
                            SparkLauncher2(activityContext, sparkContext2).launch()
                        }
                    }
                    return true
                }
            }
        }
        return false
    }
}
