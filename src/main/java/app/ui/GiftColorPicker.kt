/*
 * Hosts a horizontal RecyclerView of colour swatches for one gift. setColors turns GiftColorInfo
 * entries into GiftColorItem rows, marks the selected colour, installs a fresh GiftColorAdapter
 * and posts a ColorListPostTask 300 ms later. The adapter's selection callback is forwarded to
 * onColorSelected.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.gift.model.GiftColorInfo
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

class GiftColorPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), Toggleable3 {

    val colorList: RecyclerView
    var onColorSelected: ((GiftColorItem, Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.hxq, this)

        val colors = findViewById<RecyclerView>(R.id.dwf)
        this.colorList = colors

        // A horizontal linear list with a custom item animator and a layout animation, which
        // onVisibilityChanged replays.
        colors.layoutManager = LinearLayoutManager(getContext()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        colors.itemAnimator = BaseItemAnimator()
        colors.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.gw)
    }

    override fun isToggleable(): Boolean = true

    @Keep
    fun setColors(colors: List<GiftColorInfo>?, selectedColorId: Long, giftId: Long) {
        val colorItems = mutableListOf<GiftColorItem>()

        colors?.forEachIndexed { index, colorInfo ->
            val item = GiftColorItem(
                orderIndex = index,
                giftId = giftId,
                info = colorInfo,
                isSelected = false
            )
            colorItems.add(item)
        }

        // Every item whose colorId equals selectedColorId is marked, so duplicates are all
        // selected, while adapter.selectedItem keeps only the first of them; a null colorId is
        // never selected.
        val selectedItems = colorItems.map { item ->
            val colorId = item.info.colorId
            if (colorId != null && colorId == selectedColorId) {
                item.copy(isSelected = true)
            } else {
                item
            }
        }

        // Each call replaces the previous adapter. onColorSelected is read when the callback
        // fires, so assigning it later still takes effect.
        val adapter = GiftColorAdapter { color, isFromList ->
            onColorSelected?.invoke(color, isFromList)
        }
        colorList.adapter = adapter
        adapter.selectedItem = selectedItems.firstOrNull { it.isSelected }
        adapter.submitList(selectedItems)

        // A null colors list submits an empty list and gives the delayed task a null size and a
        // null list.
        val task = ColorListPostTask(this, giftId, selectedColorId, colors?.size, colors)
        HandlerHook.viewPostDelay(colorList, task, 300L)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Replays the layout animation whenever this view or an ancestor becomes VISIBLE.
        if (visibility == VISIBLE) {
            colorList.scheduleLayoutAnimation()
        }
    }
}
