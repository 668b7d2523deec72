/*
 * Holds the views of a showdown rank row layout, each found by id on the first read of its lazy
 * value and cached afterwards.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ss.android.ugc.tiktok.lite.R

class GuestShowdownRankHolder(parent: ViewGroup, tag: String) : PublicScreenItemViewHolder(R.layout.hb6, parent) {

    /**
     * 图标
     */
    val medalView = lazy {
        itemView.findViewById<View>(R.id.clo)
    }

    /**
     * 排名
     */
    val rankNumberView = lazy {
        itemView.findViewById<TextView>(R.id.cln)
    }

    /**
     * 头像镶边
     */
    val headerView = lazy {
        itemView.findViewById<View>(R.id.clj)
    }

    /**
     * 分数
     */
    val scoreView = lazy {
        itemView.findViewById<TextView>(R.id.clr)
    }

    /**
     * 操作提示
     */
    val hintView = lazy {
        itemView.findViewById<TextView>(R.id.clm)
    }

    /**
     * 头像
     */
    val avatarView = lazy {
        itemView.findViewById<View>(R.id.clk)
    }

    /**
     * 按钮
     */
    val buttonView = lazy {
        itemView.findViewById<View>(R.id.clp)
    }

    /**
     * The constructor's tag is captured here, so GuestShowdownInfoHolder is built with it only
     * when tagView is first read.
     */
    val tagView = lazy {
        GuestShowdownInfoHolder(tag)
    }
}
