package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14

class RepostViewHolder2(
    itemView: View,
    viewModel: SharePanelViewModel
) : RecyclerView.ViewHolder(itemView), WindowAttachListener2 {

    var viewModel: SharePanelViewModel = viewModel
    val animLazy: LazyValue = LazyFactory2.create(AwS541S0100000_14(itemView, 5))
    val textLazy: LazyValue = LazyFactory2.create(AwS541S0100000_14(itemView, 6))
    val statusLazy: LazyValue = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(5))
    val upvoteLazy: LazyValue = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(6))

    fun canRepost(): Boolean {
        val extras = viewModel.sharePackage?.extras
        return !(extras?.getBoolean("is_reposted_live") == true)
    }

    override fun onAttachedToWindow() {
        viewModel.sharePackage?.extras?.let { extras ->
            EventTracker43.trackEventAll(
                "livesdk_repost_icon_show",
                MapUtilsKt.mapOfPairs(
                    *arrayOf(
                        "user_id" to ServiceLocator31.userService().getCurUserId(),
                        "panel_source" to if (ActivityUtils2.findActivity(itemView.context)
                                ?.javaClass?.simpleName == "MainActivity"
                        ) "preview_press" else "long_press",
                        "button_status" to if (canRepost()) "repost" else "cancel_repost",
                        "enter_from_merge" to extras.getString("enter_from"),
                        "enter_method" to extras.getString("enter_method_live"),
                        "room_id" to extras.getLong("item_id").toString(),
                        "anchor_id" to extras.getString("uid_for_share"),
                        "action_type" to extras.getString("live_action_type"),
                        "follow_status" to extras.getLong("follow_status").toString(),
                        "request_id" to extras.getString("request_id")
                    )
                )
            )
        }
    }

    override fun onDetachedFromWindow() {
    }

    companion object
}
