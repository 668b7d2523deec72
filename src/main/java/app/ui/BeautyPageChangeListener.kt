/*
 * Keeps the beauty panel in step with the pager. On each page change it logs the position, selects
 * the matching tab and stores the page in pagerState. It then branches on the panel's selectedTag.
 * The none tag hands control to the filter presenter. "optimize" starts the rolling tips and
 * disables the filter. Any other tag gives control to the beauty presenter, but only when
 * LiveBeautyReverseExperiment.notInExperiment() is true; otherwise nothing beyond the tab and page
 * updates happens.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyReverseExperiment
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting

/**
 * ViewPager 页面切换监听器
 */
class BeautyPageChangeListener(
    private val panel: BeautyPanel
) : NoopPageChangeListener() {

    /**
     * The tab selection and the stored page are updated before any branch reads selectedTag.
     */
    override fun onPageSelected(pos: Int) {
        Logger26.log("AIBeauty", "onPageSelected: $pos")

        // 更新 Tab 选中状态
        panel.selectTab(pos)

        // 保存当前页面位置
        panel.pagerState.currentPage = pos

        // 根据选中的标签执行不同操作
        when {
            // 无效果标签
            panel.selectedTag == EffectConstants.NONE_TAG -> {
                // Enabling the filter presenter and rebinding its own selected effect brings the
                // filter slider back for the none tab.
                panel.filterPresenter.enabled = true
                panel.filterPresenter.bindEffect(panel.filterPresenter.selectedEffect)
                panel.setTipsVisible(false)
                panel.bottomTipView.setGone()
            }

            // 优化标签
            panel.selectedTag == "optimize" -> {
                // Unlike the other branches, this one does not turn the tips off, because it
                // starts them rolling.
                panel.startTipsRolling()
                panel.levelSlider.setGone()
                panel.bottomTipView.setGone()
                panel.filterPresenter.enabled = false
            }

            // 其他标签
            LiveBeautyReverseExperiment.notInExperiment() -> {
                // The when checks run top to bottom, so the none and "optimize" tags take these
                // actions even outside the experiment.
                panel.filterPresenter.enabled = false
                panel.beautyPresenter.let { presenter ->
                    presenter.tag = panel.selectedTag
                    presenter.type = panel.selectedType

                    // 查找标签对应的效果
                    val effect = presenter.effectsByName[panel.selectedTag]
                    // If selectedTag has no entry in effectsByName, the presenter's default effect
                    // is selected.
                    presenter.setSelectedEffect(effect ?: presenter.defaultEffect())

                    // 检查是否需要隐藏面板
                    if (LiveBeautySwitchSetting.inExperiment() &&
                        BeautyEffectHolder.isBeautyTab(presenter.type) &&
                        !BeautyPreferences.flag.getValue()) {
                        // The panel is hidden on a beauty tab when the switch experiment is on and
                        // the beauty flag is false.
                        presenter.panelCallback.setGone()
                    } else {
                        presenter.updateSeekBarStyle(presenter.currentEffect, false)
                        // After the seek bar style is updated, the panel is also hidden when the
                        // current effect's LLLFFI is true.
                        if (presenter.currentEffect?.LLLFFI() == true) {
                            presenter.panelCallback.setGone()
                        }
                    }
                }

                panel.setTipsVisible(false)
                panel.bottomTipView.setVisible()
                panel.updateEffectEnabled()
            }
        }
    }
}
