/*
 * A list section that binds the given cell types on creation and holds data, a header and a footer
 * supplied before then. onCreate commits each held value and clears it, so each is applied only
 * once.
 */
package app.ui

import android.view.View
import com.bytedance.ies.powerlist.PowerCell

open class ChunkSection(vararg val cellTypes: Class<out PowerCell<*>>): PowerPageBase() {

    // onCreate 之前暂存的数据，创建时再提交
    var pendingData: List<DiffItem>? = null

    var holder: View? = null

    var footerView: View? = null

    override fun onCreate() {
        bindCells(*cellTypes)
        pendingData?.run {
            cellLoader.replaceData(this, null)
            pendingData = null
        }
        holder?.run {
            addHeader(this)
            holder = null
        }
        footerView?.run {
            addView(this)
            footerView = null
        }
    }

    fun bindHolder(header: ListObserver?) {
        // tag -1000 标记该 view 已经添加过，避免重复添加
        if (header?.getTag(-1000) == true) {
            return
        }
        // Before attachment the header is held in holder and added by onCreate; a later header
        // replaces an earlier held one.
        if (isAttached) {
            addHeader(header)
        } else {
            holder = header
        }
        header?.setTag(-1000, true)
    }
}
