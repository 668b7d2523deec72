/*
 * Supplies fixed settings for a component shown on a repost cell: a placeholder text, a 0.6 scale,
 * a duration of 500, no extras and a click listener built from the cell. The title stays a lambda
 * so it can be read later.
 */
package app.ui

import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class RepostCellConfig(cell: BaseRepostCell<RepostListItem2>) : BaseBinder3() {
    private val placeholder: Function0<String> = { "add or edit note" }
    private val scale = 0.6f
    /**
     * The title is resolved each time the lambda runs, not at construction, so it uses the cell's
     * context at that moment. A null context gives an empty title, and setTitle replaces the whole
     * lambda.
     */
    private var title: Function0<String> = { cell.context?.getString(R.string.r82) ?: "" }
    private val duration = 500
    private val listener: ClickListener12 = RepostPanelClickListener(cell, 10)

    /**
     * Tooltip其他信息
     */
    override fun getExtras(): Map<*, *>? {
        // Null means the component gets no extra data.
        return null
    }

    /**
     * 占位文案
     */
    override fun getPlaceholder(): Function0<String> = placeholder

    /**
     * 标题
     */
    override fun getTitle(): Function0<String> { return title }

    /**
     * 点击事件
     */
    override fun getListener(): ClickListener12 = listener

    /**
     * 组件显示时长
     */
    override fun getDuration() = duration

    /**
     * 整体倍数
     */
    override fun getScale(): Float = scale

    override fun setTitle(title: Function0<String>) {
        this.title = title
    }
}
