/*
 * Holds the views of one countdown ranking row. Each view is found by id in itemView the first
 * time its lazy value is read, then cached for the life of the holder, and the adapter reads
 * .value on every bind.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

class CountdownForAllViewHolder(parent: ViewGroup)
    : PublicScreenItemViewHolder(R.layout.ham, parent) {

    /**
     * 排名
     */
    val rankView = lazy {
        itemView.findViewById<TextView>(R.id.canc)
    }

    /**
     * 头像
     */
    val avatarView = lazy {
        itemView.findViewById<View>(R.id.ca8)
    }

    /**
     * 昵称
     */
    val nicknameView = lazy {
        itemView.findViewById<TextView>(R.id.cao)
    }

    /**
     * Tappable area for selecting a guest. The adapter shows it only for roles 1 and 2 and reads
     * it through getClickableView.
     */
    val clickableView = lazy { itemView.findViewById<View>(R.id.cap) }

    /**
     * 带进度条的分数区域
     */
    val progressGroup = lazy {
        itemView.findViewById<View>(R.id.cak)
    }

    // 状态图
    val statusImage = lazy {
        itemView.findViewById<ImageView>(R.id.caq)
    }

    /**
     * 进度图
     */
    val progressBar = lazy {
        itemView.findViewById<ProgressBar>(R.id.caj)
    }

    /**
     * 得分文案
     */
    val scoreText = lazy {
        itemView.findViewById<TextView>(R.id.car)
    }

    // 达到目标分数时显示的图标
    val rankIcon = lazy {
        itemView.findViewById<LiveIconView>(R.id.cal)
    }

    /**
     * 无进度条的分数区域
     */
    val plainScoreGroup = lazy {
        itemView.findViewById<View>(R.id.cam)
    }

    /**
     * 无进度条的分数
     */
    val plainScoreView = lazy {
        itemView.findViewById<TextView>(R.id.can)
    }

    /**
     * Reading value here triggers the lookup on the first call.
     */
    fun getClickableView(): View {
        return clickableView.value
    }
}
