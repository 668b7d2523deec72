package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS588S0100000_26
import lambdas.NoticeboardClickListener
import lambdas.ViewClickListener

class MultiGuestAdapter(
    val dataChannel: DataChannel,
    val source: String
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    var items: List<ToolBase> = emptyList()

    init {
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("MultiGuestToolAndPlayAdapter_init source:")
                .append(source)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (ListProtector.get(items, position)) {
        is HeaderContent -> 0
        is ToolContent -> 1
        is GamePlayContent2 -> 2
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = ListProtector.get(items, position)) {
           is HeaderContent -> {
               val viewHolder = holder as ShareTitleViewHolder
               viewHolder.titleView.text = item.title
               return
           }
            is ToolContent -> {
                val viewHolder = holder as ToolContentViewHolder
                when (item.type) {
                    MultiGuestToolType.NOTICEBOARD -> {
                        viewHolder.iconView.setIconRes(R.raw.icon_billboard_ltr)
                        val textRes = if (MultiguestNoticeboardV2Setting.templateEnable()) R.string.wpu else R.string.w6q
                        viewHolder.titleView.setText(textRes)
                        ViewUtils5.setClickListener(NoticeboardClickListener(viewHolder, 22), viewHolder.clickView)
                    }
                    MultiGuestToolType.WALLPAPER -> {
                        viewHolder.iconView.setIconRes(R.raw.icon_image_alt_1_fill)
                        viewHolder.titleView.setText(R.string.p4u)
                        ViewUtils5.setClickListener(ViewClickListener(viewHolder, 5), viewHolder.clickView)
                    }
                }
                return
            }
            is GamePlayContent2 -> {
                val viewHolder = holder as ShareChannelViewHolder
                when (item.type) {
                    MultiGuestPlayType.LIVE_SHOW -> {
                        viewHolder.titleView.setText(R.string.p90)
                        viewHolder.descriptionView.setText(R.string.w6p)
                        viewHolder.iconView.setIconRes(R.raw.icon_disco_ball_fill)
                        ViewHelper.setThrottledClickListener(500L, viewHolder.clickView, AwS588S0100000_26(viewHolder, 647))
                    }
                    MultiGuestPlayType.COUNT_DOWN_FOR_ALL -> {
                        viewHolder.titleView.setText(R.string.w6n)
                        viewHolder.descriptionView.setText(R.string.w6m)
                        viewHolder.iconView.setIconRes(R.raw.icon_double_timer_fill)
                        ViewHelper.setThrottledClickListener(500L, viewHolder.clickView, AwS588S0100000_26(viewHolder, 644))
                    }
                    MultiGuestPlayType.GUEST_SHOWDOWN -> {
                        viewHolder.titleView.setText(R.string.viw)
                        viewHolder.descriptionView.setText(R.string.vjv)
                        viewHolder.iconView.setIconRes(R.raw.icon_crown_fill)
                        ViewHelper.setThrottledClickListener(500L, viewHolder.clickView, AwS588S0100000_26(viewHolder, 645))
                    }
                    MultiGuestPlayType.TOP_GUEST -> {
                        viewHolder.titleView.setText(R.string.whn)
                        viewHolder.descriptionView.setText(R.string.wlx)
                        viewHolder.iconView.setIconRes(R.raw.icon_three_person_fill)
                        ViewHelper.setThrottledClickListener(500L, viewHolder.clickView, AFwS261S0000000_26.`get$arr$`(165))
                    }
                    MultiGuestPlayType.LETS_DANCE -> {
                        viewHolder.titleView.setText(ResourceHelper.getString(R.string.wgc))
                        viewHolder.descriptionView.setText(ResourceHelper.getString(R.string.whg))
                        viewHolder.iconView.setIconRes(R.raw.icon_dance_fill)
                        ViewHelper.setThrottledClickListener(500L, viewHolder.clickView, AwS588S0100000_26(viewHolder, 646))
                    }
                }
                ViewHelper.setVisible(viewHolder.badgeView, item.showBadge)
                return
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = ViewUtils5.inflaterFor(viewGroup.context)
        val viewHolder = when (viewType) {
            0 -> {
                val onflate = ViewUtils5.inflate(inflater, R.layout.dtc, viewGroup, false)
                ShareTitleViewHolder(onflate)
            }
            1 -> {
               val onflate = ViewUtils5.inflate(inflater, R.layout.dtd, viewGroup, false)
                ToolContentViewHolder(onflate, dataChannel)
            }
            2 -> {
                val onflate = ViewUtils5.inflate(inflater, R.layout.dtb, viewGroup, false)
                ShareChannelViewHolder(onflate, dataChannel, source)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

        try {
           viewHolder.itemView?.setTag(R.id.ec2,
                ViewTagHelper.createTag(viewGroup))
        } catch (e: Throwable){

        }
        viewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        try {
            // An item view that already has a parent is detached before it is handed to the RecyclerView
            if (viewHolder.itemView.parent != null) {
                val isCatch = try {
                    val settingsManager = SettingsManager.getInstance()
                    val keyStr = "catch_onCreateViewHolder_crash"
                    settingsManager.getBooleanValue(keyStr, true)
                } catch (e: Exception){
                    true
                }
                if (isCatch) {
                    ErrorReporter22.reportError(StringBuffer().
                            append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(viewHolder.javaClass.name)
                            .append(" parent ")
                            .append(viewGroup.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val parent = viewHolder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils5.detachFromParent(viewHolder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }

        CrashContext.lastHolderName = viewHolder.javaClass.name
        return viewHolder
    }

}
