/*
 * Shows reference sources as a horizontal list and handles their clicks. initRefList sets up the
 * RecyclerView's layout, cell types and decoration, and binds this view to the host as its
 * IReferenceListAbility. setRenderData stores the data and fills the list. Once there are more
 * than four sources, the list is capped at three sources plus a more item. Taps arrive through
 * invokeItemClick with a displayed position: the more item opens the full reference sheet through
 * ReferenceSheetHelper, and any other item opens the source at that same position in renderData's
 * refSourceList.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.IReferenceListAbility
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.ui.refitem.horizontal.ReferenceHorizontalAwemeItemCell
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.ui.refitem.horizontal.ReferenceHorizontalViewMoreItemCell
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.ui.refitem.horizontal.ReferenceHorizontalWebLinkItemCell
import com.ss.android.ugc.tiktok.lite.R

class ReferenceHorizontalView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs, 0), IReferenceListAbility {

    var renderData: ReferenceRenderData? = null

    /**
     * Inflated on first use; refList is looked up inside it, so the first access to refList also
     * inflates the layout.
     */
    val layout: View by lazy { LayoutInflater.from(context).inflateReferenceList(this) }

    private val refList by lazy { layout.referenceList() }

    // 绑定一些 Ability
    fun initRefList(vm: LifecycleOwner, host: AbilityHost) {
        refList.apply {
            layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            registerCellTypes(
                ReferenceHorizontalAwemeItemCell::class.java,
                ReferenceHorizontalWebLinkItemCell::class.java,
                ReferenceHorizontalViewMoreItemCell::class.java
            )
            // 去除动画
            itemAnimator = null
            addItemDecoration(ReferenceHorizontalItemDecoration())
            setTag(R.id.qyy, host)
        }
        AbilityBinder.bindAbility(host, this, IReferenceListAbility::class.java, null, vm)
    }

    override fun invokeItemClick(position: Int) {
        // The position indexes the displayed list, which ends with the more item when there are
        // more than 4 sources.
        val refItem = refList.state.getItem(position)
        if (refItem is ReferenceMoreRenderItem) {
            // 点击更多按钮
            ReferenceMob.logClick(refItem, "click_words_source_more", renderData?.mobParams, false)
            // Passing clickMore = false makes ReferenceSheetHelper log the sheet's show event.
            ReferenceSheetHelper.showReferenceSheet(
                view = this,
                data = renderData,
                clickMore = false,
                dismissCb = null
            )
        } else {
            // 点击普通 item
            val item = SafeList.getOrNull(position, renderData?.refSourceList) ?: return
            ReferenceItemOpener.openItem(item, context, renderData)
            ReferenceMob.logClick(item, "click_words_source_doc", renderData?.mobParams, false)
        }
    }

    override fun invokeItemLongClick(position: Int) {
    }

    override fun getReferenceRenderData(): ReferenceRenderData? = null

    companion object {
        /**
         * Keeps renderData in step with the shown list, which invokeItemClick relies on to map
         * positions back to sources.
         */
        fun ReferenceHorizontalView.setRenderData(renderData: ReferenceRenderData) {
            this.renderData = renderData

            val list = renderData.refSourceList.let {
                // Example: 4 sources show all 4. 6 sources show the first 3 followed by a more item
                // (index 3, itemCount 6).
                if (it.size <= 4) {
                    // 总数量 <= 4 不显示更多
                    // 显示全部 item
                    return@let it
                } else {
                    // 总数量 > 4，只显示前 3 个和一个更多按钮
                    val ref3 = it.takeFirst(3)
                    // Index 3 is the slot right after the three kept sources; itemCount carries
                    // the full source total, not the shown count.
                    val more = ReferenceMoreRenderItem(
                        referenceRenderData = renderData,
                        index = 3,
                        itemCount = it.size,
                    )
                    // The more item is placed last in the list.
                    ref3 + listOf(more)
                }
            }
            refList.state.setItems(list, null)
        }
    }
}
