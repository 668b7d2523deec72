/*
 * Concrete effect list for one tab. A tabName containing "beauty" marks the beauty category;
 * together with the switch experiment and BeautyPreferences.flag, it controls dimming, selection
 * styling and clicks. applyItemStyle handles the red dot and download, the alpha, the
 * current-effect marker and the selected look. A click goes through onEffectClicked to
 * selectEffect and then hideItemRedDot, which store the selected index and the cleared red-dot
 * keys in BeautyPreferences. updateItemState shows or hides downloadingIndicator and keeps
 * selectedCount in step.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import lambdas.ItemRunnable

/**
 * 特效列表适配器
 */
class EffectAdapter(
    val dataChannel: DataChannel,
    val tabName: String?
) : BaseEffectAdapter2() {

    /** 已显示指示器的条目数 */
    var selectedCount: Int = 0

    /** 效果管理器 */
    val selectionState: BeautyEffectManager = EffectRepository.getManager()

    /** 下载回调 */
    val downloadManager: DeferredValue2 = LazyFactory2.create { EffectDownloadHandler(this) }

    /**
     * Only the indicator is refreshed here; full styling runs in applyItemStyle, which the base
     * onItemDeleted calls.
     */
    override fun onItemBind(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        updateItemState(holder as BeautyEffectViewHolder, effect as LiveEffect?)
    }

    /**
     * If neither branch matches, meaning LJIJI is true for an effect that is not downloading,
     * built in or LJJJIL, the red dot is left as it was.
     */
    override fun applyItemStyle(position: Int, holder: BeautyEffectViewHolder, effect: LiveEffect) {
        when {
            // 内置或完整效果：隐藏红点
            EffectDownloader.isDownloading(effect) ||
            EffectUtils2.isBuiltIn(effect) ||
            effect.LJJJIL() -> {
                ViewUtils5.setVisibility(8, holder.redDot)
                // onEmpty is called only for position 0, and only in this branch.
                if (position == 0) {
                    selectCallback?.onEmpty()
                }
            }
            // 需要下载：显示红点并开始下载
            !effect.LJIJI() -> {
                ViewUtils5.setVisibility(0, holder.redDot)
                // This download reports to the base downloadListener, while a click starts its
                // download with downloadManager's handler.
                EffectDownloader.download(effect, downloadListener)
            }
        }

        // 检查效果锁定状态
        if (EffectUtils2.isSelectionBlocked(effect, selectionState) ||
            (isBeautyCategory() &&
             LiveBeautySwitchSetting.inExperiment() &&
             !BeautyPreferences.flag.getValue())) {
            // Holders are reused, so the alpha is set on every bind: 0.4 when dimmed and 1.0
            // otherwise.
            ViewUtils5.setAlpha(holder.itemView, 0.4f)
        } else {
            ViewUtils5.setAlpha(holder.itemView, 1.0f)
        }

        // 检查是否当前选中效果
        if (EffectCompat.isCurrentEffect(effect, dataChannel)) {
            setVisibleOrGone(holder.itemRoot, true)
        } else {
            setVisibleOrGone(holder.itemRoot, false)
        }

        when {
            // 美颜分类且处于开关实验中
            isBeautyCategory() &&
            LiveBeautySwitchSetting.inExperiment() -> {
                // A beauty tab in the switch experiment shows the selected look only if the flag
                // is also true. It returns early, so the general selection block below is skipped.
                if (selectedIndex == position &&
                    BeautyPreferences.flag.getValue()) {
                    setSelectedStyle(holder)
                } else {
                    setUnselectedStyle(holder)
                }
                updateItemState(holder, effect)
                return
            }
            // 普通样式更新
            LiveAIBeautySetting.enableDialogUpdate() -> {
                // With the dialog update on, the indicator is refreshed and then the selection
                // styling below still runs.
                updateItemState(holder, effect)
            }
        }

        // 设置选中样式
        if (selectedIndex == position) {
            // For example, with selectedIndex 2, only position 2 gets the selected look.
            setSelectedStyle(holder)
        } else {
            setUnselectedStyle(holder)
        }
    }

    /**
     * When ClickGuard is locked, clicks are dropped without any feedback.
     */
    override fun onEffectClicked(position: Int, effect: LiveEffect) {
        // 点击被锁定时忽略
        if (ClickGuard.isLocked) {
            return
        }

        when {
            // 美颜分类且开关关闭
            isBeautyCategory() &&
            LiveBeautySwitchSetting.inExperiment() &&
            !BeautyPreferences.flag.getValue() -> {
                // This check comes first, so a blocked effect on a beauty tab with the flag off
                // gets onBlocked rather than the toast.
                selectCallback?.onBlocked()
            }
            // 效果被锁定
            EffectUtils2.isSelectionBlocked(effect, selectionState) -> {
                ToastUtils.show(R.string.neb)
            }
            // 需要下载
            !EffectDownloader.isDownloading(effect) &&
            !EffectUtils2.isBuiltIn(effect) -> {
                // LJLIIL(true) is set before the download starts, so later clicks while LIZLLL is
                // true do nothing.
                if (!effect.LIZLLL()) {
                    effect.LJLIIL(true)
                    EffectDownloader.download(effect, downloadManager.value as LiveEffectCallback)
                }
            }
            // 直接选择
            else -> {
                // Only effects for which EffectDownloader.isDownloading or EffectUtils2.isBuiltIn
                // is true reach this point.
                selectEffect(position, effect)
            }
        }
    }

    /** 判断是否是美颜分类 */
    fun isBeautyCategory(): Boolean {
        // The match is case sensitive and a null tabName gives false; for example, "beauty_tab"
        // matches but "Beauty" does not.
        return tabName?.contains("beauty", false) == true
    }

    /** 更新 Item 状态 */
    fun updateItemState(holder: BeautyEffectViewHolder, effect: LiveEffect?) {
        // The ratio stays 0 for a null effect, and for a built-in effect with no related effect.
        var ratio: Float = 0.0f
        val tag = EffectConstants.ITEM_TAG

        if (effect != null) {
            if (EffectUtils2.isBuiltIn(effect)) {
                val relatedEffect = EffectUtils2.findRelatedEffect(effect, tag, selectionState)
                if (relatedEffect != null) {
                    ratio = EffectUtils2.effectRatio(relatedEffect)
                }
            } else {
                ratio = EffectUtils2.effectRatio(effect)
            }
        }

        // selectedCount changes only when the indicator flips, for example two holders shown gives
        // 2, and one hidden again gives 1. The value 4 is View.INVISIBLE, so the indicator keeps
        // its space.
        if (ratio != 0.0f) {
            val isShowing = isVisible(holder.downloadingIndicator)
            if (!isShowing) {
                selectedCount++
                ViewUtils5.setVisibility(0, holder.downloadingIndicator)
            }
        } else if (isVisible(holder.downloadingIndicator)) {
            selectedCount--
            ViewUtils5.setVisibility(4, holder.downloadingIndicator)
        }
    }

    /** 选择效果 */
    fun selectEffect(position: Int, effect: LiveEffect) {
        // While scrolling, an ItemRunnable for the position is posted instead, but selectedIndex
        // is still updated at once below.
        if (isScrolling) {
            ViewUtils5.postRunnable(handler, ItemRunnable(position, this, 8))
        } else {
            // The old item is deselected while selectedIndex still holds the old position.
            deselectItem(selectedIndex)
            selectItem(position)
        }

        // The index is saved so it is remembered after the adapter is gone.
        selectedIndex = position
        BeautyPreferences.selectedIndex.putValue(position)
        hideItemRedDot(position, effect)
    }

    /** 隐藏 Item 红点 */
    fun hideItemRedDot(position: Int, effect: LiveEffect) {
        // The callback fires before the red-dot key is stored. The stored map is read, the key is
        // set to true and the map is written back.
        selectCallback?.onItemSelected(position, effect)

        // 清除红点标记
        val redDotData = effect.LJLJLJ()
        if (redDotData != null) {
            val redDotKey = redDotData.redDotKey
            // A null or empty key leaves the map unchanged.
            if (redDotKey != null && redDotKey.isNotEmpty()) {
                val redDotPreference = BeautyPreferences.redDotMap
                val map = redDotPreference.getValue()
                map[redDotKey] = true
                redDotPreference.putValue(map)
            }
        }

        // If the effect is not in the list, indexOf gives -1 and no item is refreshed.
        val index = effects.indexOf(effect)
        if (index >= 0 && index < effects.size) {
            // The payload string lets the item rebind partially instead of fully.
            notifyItemChanged(index, "item_hide_red_dot")
        }
    }

    /**
     * 刷新当前选中状态。
     *
     * 当 [resetToLast] 为 true 时，重新计算选中索引并选中对应效果；否则仅刷新显示。
     */
    fun refreshSelection(resetToLast: Boolean) {
        if (resetToLast) {
            // The bounds check covers an empty list: with a size of 0, no effect is read.
            selectedIndex = EffectUtils2.lastIndex(effects.size)
            if (selectedIndex >= 0 && selectedIndex < effects.size) {
                val effect = ListProtector.get(effects, selectedIndex)
                // A blocked effect only shows the toast; it is still passed to hideItemRedDot.
                if (EffectUtils2.isSelectionBlocked(effect, selectionState)) {
                    ToastUtils.show(R.string.neb)
                }
                val index = selectedIndex
                hideItemRedDot(index, ListProtector.get(effects, index))
            }
        }
        // The whole list is refreshed either way, even when resetToLast is false.
        notifyDataSetChanged()
    }
}
