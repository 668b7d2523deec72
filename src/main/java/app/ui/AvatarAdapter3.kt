/*
 * Turns a list of avatar images into RecyclerView cells for AvatarListView, in one of two modes
 * picked by MultiHangoutLiveCardOptimizeSetting. With the setting off, each avatar gets a cell and
 * one extra trailing cell holds the add button. With it on, there is no add button, and a
 * truncated list ends in a +N cell. getItemCount and getItemViewType read avatars, isTruncated and
 * totalCount, which AvatarListView.setAvatars sets before it notifies the adapter. The type codes
 * 1, 2 and 3 link onCreateViewHolder to onBindViewHolder.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiHangoutLiveCardOptimizeSetting
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS560S0100000_33
import kotlin.jvm.internal.AwS595S0100000_33

class AvatarAdapter3(val listView: AvatarListView) :
    RecyclerAdapter<RecyclerView.ViewHolder>() {
    var avatars: List<ImageModel> = EmptyList2.INSTANCE  // 头像列表
    var scrolling: Boolean = false  // 滚动状态标识，用于控制图片加载策略
    var onAddClick: AwS560S0100000_33? = null // 添加按钮点击回调
    var onAvatarClick: AwS560S0100000_33? = null  // 头像点击回调
    var isTruncated: Boolean = false  // 头像是否超过一行被截断
    var totalCount: Int = 0  // 头像总数

    /**
     * With the setting on and the list truncated, the count is the list view's maxVisibleCount,
     * which equals avatars.size once setAvatars has kept that many; for example, 7 visible out of
     * 12 gives 7 cells. With the setting off, 3 avatars give 4 cells.
     */
    override fun getItemCount(): Int {
        return if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
            if (isTruncated) listView.maxVisibleCount else avatars.size  // 不显示添加按钮
        } else {
            avatars.size + 1 // 包含添加按钮
        }

    }

    /**
     * Type 1 is an avatar, 2 is the add button and 3 is the +N cell. When truncated with 7 avatars
     * kept, positions 0 to 5 are type 1 and position 6 is type 3. With the setting off and 3
     * avatars, positions 0 to 2 are type 1 and position 3 is type 2.
     */
    override fun getItemViewType(i: Int): Int {
        return if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
            // 优化的逻辑：当列表被截断且当前位置不小于最后一个头像位置时
            if (isTruncated && i >= (avatars.size-1)) {
                3 // 显示 "+N" 的位置
            } else {
                1 // 显示头像
            }
        } else {
            // 原有逻辑：当位置不小于头像列表大小时，显示添加按钮
            if (i < avatars.size) {
                1  //显示头像
            } else {
                2  //显示添加按钮
            }
        }
    }


    /**
     * Dispatches on the holder class, not on the position's type, so each holder class has to
     * match the type it was created for in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is ListenerBoundHolder -> {
                // 显示 "+N" 的位置，显示剩余数量
                val remainingCount = totalCount - avatars.size
                // N is totalCount minus avatars.size, so 12 received and 7 kept shows +5; this
                // cell also binds the avatar at its own position.
                val text = "+$remainingCount"
                holder.itemView.findViewById<TextView>(R.id.z61).text = text
                holder.bindImage(ListProtector.get(avatars, i), scrolling)
                ViewUtils.setThrottledClick(500L, holder.itemView,
                    AwS595S0100000_33(this, 86))
            }

            is ImageViewHolder7 -> {
                holder.bindImage(ListProtector.get(avatars, i), scrolling)
                ViewUtils.setThrottledClick(500L, holder.itemView,
                    AwS595S0100000_33(this, 87))
            }

            is SimpleViewHolder4 -> {
                ViewUtils.setThrottledClick(500L, holder.itemView,
                    AwS595S0100000_33(this, 88))
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Stays true if the settings lookup throws, so by default the detach below runs.
        var z = true
        val holder = when (i) {
            1 -> {
                ImageViewHolder7(
                    listView,
                    ViewUtils2.inflate(
                        ViewUtils2.getLayoutInflater(viewGroup.context),
                        R.layout.dmd,
                        viewGroup,
                        false
                    )
                )
            }

            2 -> {
                // 显示添加按钮
                SimpleViewHolder4(
                    ViewUtils2.inflate(
                        ViewUtils2.getLayoutInflater(viewGroup.context),
                        R.layout.dmc,
                        viewGroup,
                        false
                    )
                )
            }

            3 -> {
                ListenerBoundHolder(
                    listView,
                    ViewUtils2.inflate(
                        ViewUtils2.getLayoutInflater(viewGroup.context),
                        R.layout.dmu,
                        viewGroup,
                        false
                    )
                )
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }

        // Any throwable while finding the fragment is swallowed, so this tag step cannot abort
        // view creation.
        try {
            val view: View? = holder.itemView
            if (view != null) {
                view.setTag(R.id.ec2, FragmentFinder.find(viewGroup))
            }
        } catch (th: Throwable) {
        }
        // Tags the cell with the hash code of the ViewGroup that created it.
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        try {
            // inflate is passed false for attaching, so a parent here is unexpected; when one
            // exists, it is reported and the view is detached unless the
            // catch_onCreateViewHolder_crash setting returns false.
            if (holder.itemView.getParent() != null) {
                try {
                    SettingsManager.LIZLLL()
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (z) {
                    ErrorReporter19.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.getName())
                            .append(" parent ").append(viewGroup.javaClass.getName())
                            .append(" viewType ").append(i)
                            .toString()
                    )
                    val parent = holder.itemView.getParent() as ViewGroup?
                    if (parent != null) {
                        ViewUtils2.removeFromParent(
                            holder.itemView,
                            parent
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in this check are reported and logged, and the holder is still returned.
            ExceptionReporter.report(e)
            ErrorLogger3.log(e)
        }
        // Stored in a shared field, so the class of the most recently created holder can be read
        // outside this call.
        CrashContext.lastHolderClassName = holder.javaClass.getName()
        return holder
    }


    /**
     * Clears the drawable and sets the tag to -1 before reuse, so a recycled avatar cell does not
     * keep its old picture.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is ImageViewHolder7) {
            viewHolder.imageView.setTag(-1)
            viewHolder.imageView.setImageDrawable(null)
        }
        super.onViewRecycled(viewHolder)
    }
}
