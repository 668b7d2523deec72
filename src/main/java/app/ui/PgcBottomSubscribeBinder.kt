/*
 * Applies PGC subscription product info to the bottom area of the package page, in three steps:
 * button label, terms checkbox, footer links. It first advances pendingVisible. Once everything is
 * bound, a page opened from the price-change e-mail gets its terms ticked and its button clicked,
 * only while hasHandledEmailLink is still false.
 */
package app.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.BottomSubscribeComponent
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting
import com.ss.android.ugc.tiktok.lite.R

class PgcBottomSubscribeBinder(val component: BottomSubscribeComponent) :
    Function2<Any?, PGCSubscriptionProductDetailWithTemplateInfo?, Unit> {

    override fun invoke(viewState: Any?, productInfo: PGCSubscriptionProductDetailWithTemplateInfo?) {
        fun bindButton() {
            // Prefers packageSubscribeButton when hasText() holds, then a non-empty
            // promotionButton, then R.string.puq; with no productInfo the resource string is used.
            component.cardView?.text =
                if (productInfo?.templateInfo?.tagInfo?.packageSubscribeButton.hasText()) {
                    productInfo?.templateInfo?.tagInfo?.packageSubscribeButton
                } else {
                    productInfo?.templateInfo?.tagInfo?.promotionButton?.takeIf { it.isNotEmpty() }
                        ?: getStringResource(R.string.puq)
                }
        }

        fun bindTermSelect() {
            // Stamped on every call, whether or not a headerView exists.
            component.openTimestamp = System.currentTimeMillis()
            component.headerView?.let {
                when (LiveGiftSubTermsCheckboxSetting.getValue()) {
                    // With HIDE, the header is gone, state becomes true and startTimestamp is set
                    // at once; SubscriptionReporter records the deselect with HIDE.
                    LiveGiftSubTermsCheckboxSetting.HIDE -> {
                        it.setGone()
                        component.state = true
                        component.startTimestamp = System.currentTimeMillis()
                        SubscriptionReporter.logDeSelect(
                            component.dataSource?.pageInfo?.openBenefitPage, productInfo?.templateInfo, LiveGiftSubTermsCheckboxSetting.HIDE
                        )
                    }
                    else -> {
                        it.setVisible()
                        it.setCheckListener(PgcTermsCheckedListener(component, productInfo))
                        ViewVisibilityHelper.instance.addView(
                            android.view.View.GONE, it
                        )
                    }
                }
            }
        }

        fun bindFooter() {
            component.footerView?.let {
                // Link text comes from SubscribeTextHelper2, with a PgcSubscribeButtonClickAction
                // tied to this component.
                it.text = SubscribeTextHelper2.getFooterLinkText(it.context, component.context, PgcSubscribeButtonClickAction(component))
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
                // Horizontal centring applies only with the header gone and a single-line footer.
                if (component.headerView?.visibility == android.view.View.GONE && it.lineCount == 1) {
                    it.gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }

        // For example, null productInfo first forces false, which the branch below turns into
        // true; otherwise null goes to false, and false goes to true.
        if (productInfo == null) {
            component.pendingVisible = false
        }
        if (component.pendingVisible == null) {
            component.pendingVisible = false
        } else if (component.pendingVisible == false) {
            component.pendingVisible = true
        }
        bindButton()
        bindTermSelect()
        bindFooter()
        // Opened from the price-change e-mail: accept the terms and press subscribe once.
        if (component.dataSource?.pageInfo?.subType == "sub_change_price_email" && !component.hasHandledEmailLink) {
            component.headerView?.isChecked = true
            component.cardView?.performClick()
            // Marked handled after clicking, so rebinding does not trigger a second automatic
            // subscribe.
            component.hasHandledEmailLink = true
        }
    }
}
