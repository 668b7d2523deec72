/*
 * Holds the views that GuestShowdownRankAdapter fills for one showdown row, each looked up by id
 * on the first read of its lazy value. dialogTag is kept so that actionHolder can build its
 * GuestShowdownInfoHolder with it.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ss.android.ugc.tiktok.lite.R

class GuestShowdownViewHolder(parent: ViewGroup, val dialogTag: String) : PublicScreenItemViewHolder(R.layout.hb5, parent) {

    /**
     * 排名
     */
    val rankView = lazy {
        itemView.findViewById<TextView>(R.id.cme)
    }


    /**
     * The adapter shows exactly one of rankContainer and fallbackRankView on each bind.
     */
    val rankContainer = lazy {
        itemView.findViewById<View>(R.id.cmf)
    }

    val fallbackRankView = lazy {
        itemView.findViewById<ImageView>(R.id.cmc)
    }

    /**
     * 头像
     */
    val avatarFrameView = lazy {
        itemView.findViewById<View>(R.id.clu)
    }

    /**
     * 图标
     */
    val avatarView = lazy {
        itemView.findViewById<ImageView>(R.id.clv)
    }

    /**
     * 人名
     */
    val nameView = lazy {
        itemView.findViewById<TextView>(R.id.cmd)
    }

    /**
     * 分数
     */
    val scoreView = lazy {
        itemView.findViewById<TextView>(R.id.cmg)
    }

    /**
     * 操作区域
     */
    val actionView = lazy {
        itemView.findViewById<View>(R.id.cmh)
    }

    val badgeView = lazy { itemView.findViewById<View>(R.id.ckw) }

    /**
     * Receives half alpha from the adapter on the viewer's own row.
     */
    val contentView = lazy { itemView.findViewById<View>(R.id.cmi) }

    val removeView = lazy { itemView.findViewById<View>(R.id.cli) }

    val actionHolder = lazy { GuestShowdownInfoHolder(dialogTag) }

    /**
     * Owner icon image, which is loaded or given a placeholder on each bind.
     */
    fun getAvatarView(): ImageView {
        return avatarView.value
    }
}
