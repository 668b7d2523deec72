/*
 * Reacts to a template tab being selected and keeps a linked RecyclerView of themes in step with
 * it. It looks up the category for the selected tab and, in one first-autoplay case, stores a show
 * time for it. It then tells the category listener the old and new category and the trigger
 * source. Unless an experiment value, a one-shot skip flag or missing state stops it, it jumps
 * near the category's themes and then smooth-scrolls to them. The presenter's selectedCategory and
 * one-shot scrollMode are updated in a finally block, so every path after the category lookup
 * updates them.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 负责处理模板自动剪辑页面 tab 选中事件的类
 */
class AutoCutTabSelectHandler(
    val presenter: AutoCutTabPresenter,
) : IndicatorListener {
    override fun onStart() {
        // do nothing
    }

    override fun onStop() {
        // do nothing
    }

    override fun onTabSelected(tab: Tab) {
        // With no category at the selected position the method returns before the try, so
        // selectedCategory and scrollMode keep their old values.
        val curCategory = presenter.categories.getOrNull(presenter.templateTabLayout.selectedTabPosition)
            ?: return

        (curCategory.extra)?.takeIf { it.isNotEmpty() }?.let {
            if (presenter.autoPlayState == AutoPlayState.FIRST_TIME) {
                TemplateLottieKeyHolder.lottieKey.value?.let {
                    if (it.isQuitAfterClick()) {
                        val tabTag = curCategory.categoryKey ?: " "
                        // Only for a non-empty extra, first-time autoplay and a lottie key that
                        // quits after click; a null categoryKey is stored under " ".
                        ActivityShowTimeStore.storeTabShowTime(Long.MAX_VALUE, tabTag)
                    }
                }
            }
        }


        // 未指定滚动模式时，首次选中视为默认触发，否则视为点击触发
        val trigger = presenter.scrollMode ?: if (presenter.selectedCategory == null) {
            TriggerSource.DefaultTrigger
        } else {
            TriggerSource.ClickTrigger
        }
        try {
            // Experiment value 2 only notifies the listener; the finally block still runs, but no
            // scrolling happens.
            if (presenter.autoCutEnableTabExperiment == 2) {
                presenter.categoryChangeListener?.onCategoryChanged(
                    presenter.selectedCategory,
                    curCategory,
                    trigger.toString()
                )
                return
            }

            //  监听并回调
            presenter.categoryChangeListener?.onCategoryChanged(
                presenter.selectedCategory,
                curCategory,
                trigger.toString()
            )

            // 根据模式控制滑动
            if (presenter.skipNextScroll) {
                // 如果需要跳过自动滚动，重置标志
                presenter.skipNextScroll = false
                // The skip flag is consumed once: it is cleared here so the next selection scrolls
                // normally.
                return
            }

            val recyclerView =
                presenter.linkedRecyclerView ?: return
            if (presenter.selectThemeIndex == -1) {
                return
            }
            // firstIndex is -1 when no theme belongs to this category.
            val firstIndex =
                presenter.themes.indexOfFirst { it.category == curCategory }
            var isContain = false
            // isContain ends true only when selectThemeIndex is non-zero and the theme at that
            // index belongs to curCategory.
            if (presenter.selectThemeIndex != 0) {
                presenter.themes.forEachIndexed { index, templateData ->
                    if (index == presenter.selectThemeIndex && templateData.category == curCategory) {
                        isContain = true
                        return@forEachIndexed
                    }
                }
            }

            val layoutManager =
                recyclerView.layoutManager as? LinearLayoutManager
                    ?: return
            //直接滑到目标position
            presenter.scrollInProgress = true

            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // One less than the number of visible items, e.g. first 10 and last 15 give 5.
            val screenItemCount = lastVisiblePosition - firstVisiblePosition
            if (!isContain ||
                presenter.selectThemeIndex > lastVisiblePosition + screenItemCount ||
                presenter.selectThemeIndex < firstIndex - screenItemCount
            ) {
                // With first 10, last 15 and span 5, a firstIndex of 40 (>20) jumps to 35, a
                // firstIndex of 2 (<5) jumps to 7, and anything between gets no jump.
                if (firstIndex > lastVisiblePosition + screenItemCount) {
                    //目标下标在一个屏幕前，需要先跳到目标index所在一个屏幕后
                    recyclerView.scrollToPosition(firstIndex - screenItemCount)
                } else if (firstIndex < firstVisiblePosition - screenItemCount) {
                    recyclerView.scrollToPosition(firstIndex + screenItemCount)
                }
            }
            //  再使用 smoothMoveToPosition 方法重新对齐
            presenter.launch {
                // Waits 100 ms after any jump before the smooth move, so it starts from the new
                // position.
                delay(100)
                // Aims at the selected theme when it lies in this category, otherwise at the
                // category's first theme.
                if (isContain && presenter.selectThemeIndex != 0) {
                    smoothMoveToPosition(recyclerView, presenter.selectThemeIndex)
                } else {
                    smoothMoveToPosition(
                        recyclerView,
                        firstIndex
                    )
                }
            }
        } finally {
            // Runs on every exit from the try, including the early returns.
            presenter.selectedCategory = curCategory
            presenter.scrollMode = null
        }
    }

}
