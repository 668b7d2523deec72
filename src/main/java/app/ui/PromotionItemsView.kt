/*
 * Rebuilds a single-line flow of promotion labels from a UsPromotionListInfo each time
 * bindPromotionItems runs. Binding first tears down the previous countdown, child views and label
 * map. If the promotion setting is enabled, it then turns each label into either a flash-sale
 * countdown driven by a CountDownLabelPresenter or a regular PromotionView recorded in labelViews.
 * Only regular labels enter labelViews, so the tracking data built by the base class leaves out
 * the countdown label. Visibility is decided at the end from the number of children in the layout.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings
import unnamed.PromotionLabelConfigs

class PromotionItemsView : BasePromotionView<SingleLineFlowLayout> {

    /**
     * Uses the fixed key promotion_items; the second constructor lets the caller supply its own
     * key.
     */
    constructor(layout: SingleLineFlowLayout) : super("promotion_items", layout)

    constructor(layout: SingleLineFlowLayout, key: String) : super(key, layout)

    fun bindPromotionItems(data: UsPromotionListInfo) {
        // The reset runs before the settings check, so a disabled or empty bind never leaves an
        // old countdown or old labels behind. paramsDirty is set so the next refreshParams
        // rebuilds the tracking map.
        flashSaleHolder?.labelData?.cancel()
        flashSaleHolder = null
        view.clearView()
        labelViews.clear()
        paramsDirty = true
        hasSpecialLabel = false

        if (!PinCardRefactorSettings.getSettings().promotionEnable) {
            setVisible(false)
            return
        }

        // A maxNum of zero or less leaves the layout's current maxTagCount in place.
        data.maxNum.takeIf { it > 0 }?.let { view.maxTagCount = it }
        if (data.promotionLabels.isNotEmpty()) {
            for (label in data.promotionLabels) {
                // Any type 8 label sets the flag here, whether it ends up as a countdown or a
                // regular label.
                if (label.type == 8) {
                    hasSpecialLabel = true
                }
                // Missing or unparseable times become 0. That fails the positive-time test below,
                // so the label takes the regular path.
                val start = label.countdown?.startTime?.toLongOrNull() ?: 0L
                val end = label.countdown?.endTime?.toLongOrNull() ?: 0L

                // For example, a type 4 label with start 1000 and end 0 is not treated as a flash
                // sale and is rendered as a regular label.
                val showLiveFlashSale = (4 == label.type
                        || DefaultStyleChecker.isDefault(label.defaultStyle))
                        && start > 0L && end > 0L

                if (showLiveFlashSale) {
                    val factoryInfo = CountDownFactory.create(start, end, data.endScale, data.startScale)
                    // When create returns null, the label is dropped entirely: it gets neither a
                    // countdown nor a regular view.
                    if (factoryInfo != null) {
                        // Only one countdown is tracked. A later flash-sale label cancels the
                        // earlier holder's labelData and replaces flashSaleHolder.
                        flashSaleHolder?.labelData?.cancel()

                        val group: ViewGroup = view
                        val holder = CountDownLabelPresenter<ViewGroup>(
                            group,
                            data.needCountDownManager,
                            ViewGroupChildChecker(this)
                        )
                        val style = EffectKey.FLASH_SALE.getOrNull(styles) ?: FinalSizedItem()
                        holder.style = style
                        holder.styleParams = CountDownLabelPresenter.createStyleParams(style)
                        val labelInfo = FlashSaleLabelInfo(label, factoryInfo)

                        // reset whatever the holder showed before
                        holder.labelData?.cancel()
                        holder.countDownView?.removeFrom(group)
                        holder.countDownView = null
                        if (holder.isCountDownShown) {
                            holder.showListener?.onHide()
                        }
                        holder.isCountDownShown = false
                        holder.labelType = label.type

                        label.daInfo?.get("activity_name")?.toString()

                        // Static labels get a single view and no labelData, so getCountdownStatus
                        // and getSaleStatus return null for them.
                        if (!holder.needCountDown && LabelCountDownChecker.isStaticCountDown(label)) {
                            // static countdown label, no running timer
                            if (holder.countDownView == null) {
                                val countDownView = (holder.getViewFactory() as CountDownViewFactory)
                                    .createCountDownView(holder.context, label)
                                group.addView(countDownView)
                                holder.countDownView = countDownView
                                holder.countDownView?.setCountDownShowStyle(label.countdown?.showStyle)
                            }
                        } else {
                            val newLabelData = CountDownManager()
                            newLabelData.config = factoryInfo
                            // An out-of-time config is still stored as labelData, but it gets no
                            // callback and is never scheduled.
                            if (newLabelData.isInTime) {
                                newLabelData.callback = {
                                    holder.updateCountDown(it, labelInfo)
                                }
                                CountDownManager.schedule(newLabelData)

                                Logger.logInfo("Type[${holder.labelType}] first show state = ${newLabelData.state}")
                                // Shows the first state right away instead of waiting for the
                                // first scheduled callback.
                                holder.updateCountDown(newLabelData.state, label, newLabelData.remainingTime)
                            } else {
                                Logger.logInfo("Type[${holder.labelType}] is out of time")
                            }

                            holder.labelData = newLabelData
                        }
                        flashSaleHolder = holder
                    }
                } else {
                    if (8 == label.type) {
                        hasSpecialLabel = true
                    }
                    // The config looked up by label type drives how the label is converted into
                    // the style of its PromotionView.
                    val lpc = PromotionLabelConfigs.getPromotionLabelConfig(label.type)
                    val labelView = PromotionLabelConverter.toLabelLayout(label, context, lpc).let {
                        PromotionView(context, null, 0).apply { style = it }
                    }

                    // Recording the label lets the base class later check that this view is
                    // attached and laid out before reporting it.
                    labelViews[label] = labelView
                    (view as ViewGroup).addView(labelView)

                }
            }

            // childCount includes countdown views added to the group, so a lone flash-sale label
            // still makes the view visible.
            setVisible((view as ViewGroup).childCount > 0)

        } else {
            setVisible(false)
        }
    }
}
