package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.mix.mixdetail.MixVideosDialog
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS219S0000000_2
import kotlin.jvm.internal.AwS564S0100000_2
import runnable.DualArgRunnable

class PreDrawListener(
    var target: Any?,
    val variant: Int,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        return when (variant) {
            0 -> with(target as MixVideosDialog) {
                ViewTreeObserverCompat.removePreDrawListener(contentLayout.viewTreeObserver, this@PreDrawListener)
                // 标题等文本总宽度超出时限制各文本宽度
                val contentWidth = contentLayout.width
                val tw = with(titleView.paint) {
                    measureText(titleView.text.toString()).toInt()
                }
                val topSpace = with(dividerTop) {
                    val horizontalMargins = (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginStart + it.marginEnd
                    } ?: 0
                    horizontalMargins + measuredWidth
                }
                val botSpace = with(dividerBottom) {
                    val horizontalMargins = (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginStart + it.marginEnd
                    } ?: 0
                    horizontalMargins + measuredWidth
                }
                val ftw = with(footerTextView.paint) {
                    measureText(footerTextView.text.toString()).toInt()
                } + topSpace
                val stw = with(subtitleView.paint) {
                    measureText(subtitleView.text.toString()).toInt()
                } + botSpace
                var needAdjust = false
                val limit = PxUtils.roundPx(DpUtils.dpToPx(40))
                if (tw + ftw + stw > contentWidth) {
                    if (tw <= limit) {
                        // 非title过长
                        if (ftw > stw) {
                            MixVideosDialog.limitViewWidth(footerTextView, contentWidth - tw - stw - topSpace)
                        } else {
                            MixVideosDialog.limitViewWidth(subtitleView, contentWidth - tw - ftw - botSpace)
                        }
                    } else {
                        // title过长
                        val exceedSpace = tw + ftw + stw - contentWidth
                        val newTitleWidth = tw - exceedSpace
                        // 先尝试只缩减title
                        if (newTitleWidth >= limit) {
                            MixVideosDialog.limitViewWidth(titleView, newTitleWidth)
                        } else {
                            // 否则缩减title同时缩减
                            val finalTitleWidth = MixVideosDialog.limitViewWidth(titleView, limit)
                            // 剩余部分取较长#TextView缩减
                            if (ftw > stw) {
                                MixVideosDialog.limitViewWidth(footerTextView, contentWidth - finalTitleWidth - stw - topSpace)
                            } else {
                                MixVideosDialog.limitViewWidth(subtitleView, contentWidth - finalTitleWidth - ftw - botSpace)
                            }
                        }
                    }
                    needAdjust = true
                }
                !needAdjust
            }
            1 -> {
                ViewTreeObserverCompat.removePreDrawListener((target as OnboardingQueryView).animationView.viewTreeObserver, this)
                with(target as OnboardingQueryView) {
                    val handleDensity = AwS564S0100000_2(this, 1014)
                    // 屏幕较矮时精简布局后再延迟处理
                    if (ScreenUtils.getFullScreenHeight(context) < PxUtils.roundPx(DpUtils.dpToPx(724))) {
                        iconView.hide()
                        val toBeRemove = arrowRows.lastIndex.coerceAtLeast(0)
                        ListProtector.remove(arrowRows, toBeRemove)
                        ViewConfigUtils.configure(titleView, AFwS219S0000000_2.`get$arr$`(1204))
                        ViewConfigUtils.configure(subtitleView, AFwS219S0000000_2.`get$arr$`(1205))
                        ViewConfigUtils.configure(descriptionView, AFwS219S0000000_2.`get$arr$`(1206))
                        ViewConfigUtils.configure(thirdQueryItem, AFwS219S0000000_2.`get$arr$`(1207))
                        ViewConfigUtils.configure(rootLayout.findViewById<View>(R.id.ejo), AFwS219S0000000_2.`get$arr$`(1208))
                        HandlerHook.viewPost(this, DualArgRunnable(handleDensity, this, 38))
                        return false
                    }
                    handleDensity.invoke(arrowRows.size)
                    false
                }
            }
            else -> false
        }
    }
}
