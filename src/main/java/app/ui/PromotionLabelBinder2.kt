/*
 * Rebuilds a single-line flow of promotion label views from a PromotionListInfo. bindLabels first
 * clears all previous state: it refreshes the flash sale countdown, removes children and empties
 * labelViews. Then it respects the global promotion switch. In exclusive mode with a strengthened
 * label, only that label is shown, either through addLabel or as a dedicated emphasized view;
 * otherwise every label is added. Visibility always follows whether any child ended up in the
 * layout, and setVisible mirrors it onto the optional container.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.PinCardRefactorSettings
import unnamed.LabelTypeStyles

class PromotionLabelBinder2(
    view: SingleLineFlowLayout,
    val container: ViewGroup?
) : SimplePromotionView<SingleLineFlowLayout>(view) {

    override fun setVisible(visible: Boolean): Boolean {
        val result = super.setVisible(visible)
        // Passes the layout's resulting visibility, so the container matches the label row.
        container?.let { applyVisibility(view.visibility, it) }
        return result
    }

    fun bindLabels(promotionsInfo: PromotionListInfo) {
        viewState = promotionsInfo
        // The old countdown is refreshed before its holder is dropped.
        flashSaleHolder?.countdownState?.refresh()
        flashSaleHolder = null
        view.clearChildren()
        labelViews.clear()

        paramsDirty = true
        // Reset so the flag reflects only the labels bound now.
        containsTypeEight = false

        // The check comes after clearing, so when the switch is off no stale labels remain behind
        // the hidden view.
        if (PinCardRefactorSettings.instance().promotionEnable.not()) {
            setVisible(false)
            return
        }

        // A maxNum of 0 or less keeps whatever limit the layout already had.
        if (promotionsInfo.maxNum > 0) {
            view.setMaxTagCount(promotionsInfo.maxNum)
        }

        val promotions = promotionsInfo.promotionLabels
        if (promotions.isNotEmpty()) {

            // With no strengthened label found, this falls through to adding every label.
            if (promotionsInfo.enhancePromotionExclusive) {
                // Prefer the first label marked as strengthened
                val strengthedLabel = promotions.firstOrNull { label ->
                    label?.extraProperty?.any { it.propertyName == "strengthen_label" && it.propertyValue == "1" } == true
                }

                if (strengthedLabel != null) {
                    // Takes the first emphasize_name property. An entry with a null value gives
                    // false even when defaultStyle is 16, so that label goes through addLabel.
                    val emp = strengthedLabel.extraProperty?.find { it.propertyName == "emphasize_name" }
                    // An emphasized name with a value, or no emphasized name and default style 16, gets its own styled view
                    val useEmphasizedView = if (emp != null) emp.propertyValue != null else strengthedLabel.defaultStyle == 16

                    if (!useEmphasizedView) {
                        addLabel(
                            promotion = strengthedLabel,
                            createTime = promotionsInfo.createTime,
                            serverTime = promotionsInfo.serverTime,
                            needCountDownManager = promotionsInfo.needCountDownManager
                        )

                        // Based on child count, so a label that produced no view hides the row.
                        setVisible(view.childCount > 0)

                        return
                    }

                    val emphasizedView = LabelViewFactory.create(
                        context,
                        LabelStyleBuilder.build(strengthedLabel, context, LabelTypeStyles.forType(strengthedLabel.type))
                    )
                    // Registered by hand so the map still lists this label, which was not added
                    // through addLabel.
                    labelViews[strengthedLabel] = emphasizedView
                    view.addView(emphasizedView)

                    setVisible(view.childCount > 0)

                    return
                }
            }

            promotions.forEachIndexed { index, promotion ->
                if (promotion.type == 8) {
                    // Any single label of type 8 marks the whole list.
                    containsTypeEight = true
                }
                addLabel(
                    promotion = promotion,
                    createTime = promotionsInfo.createTime,
                    serverTime = promotionsInfo.serverTime,
                    needCountDownManager = promotionsInfo.needCountDownManager
                )
            }

            setVisible(view.childCount > 0)
        } else {
            setVisible(false)
        }
    }
}
