/*
 * Styles the pin card's buy button by picking one of two lazily created presenters according to
 * liveMode. In live mode, text and colors come from pinCardConfig.buttonConfig, keyed by the
 * button type as a string. Otherwise they come from PopupCardVO.parseBuyButtonProperty for the
 * normal presenter's type after buyInfo is applied. liveMode and pinCardConfig should be set
 * before any method here runs, since each one reads them to choose a presenter or a style.
 */
package app.ui

import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AnchorPinCardConfig
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO

class PinCardButtonController(val host: PinCardHost) {
    var pinCardConfig: AnchorPinCardConfig? = null
    var liveMode = false

    /**
     * Lazy, so a presenter is only built the first time its holder function reads value.
     */
    val primaryPresenter = lazy { PrimaryButtonPresenter(host, PrimaryButtonStyle()) }
    val secondaryPresenter = lazy { SecondaryButtonPresenter(host, SecondaryButtonStyle()) }

    fun liveButtonHolder(): SecondaryButtonPresenter = secondaryPresenter.value

    fun normalButtonHolder(): PrimaryButtonPresenter = primaryPresenter.value

    /**
     * Reports 0 when the active presenter has no type yet.
     */
    fun currentButtonType(): Int {
        return if (liveMode) {
            liveButtonHolder().buttonType ?: 0
        } else {
            normalButtonHolder().buttonType ?: 0
        }
    }

    fun currentTextView(): TuxTextView {
        // The cast throws ClassCastException if the presenter's textView is not a TuxTextView.
        return (if (liveMode) liveButtonHolder() else normalButtonHolder()).textView as TuxTextView
    }

    fun updateButton(
        buyInfo: BuyInfo?,
        buttonType: Int?
    ) {
        if (liveMode) {
            liveButtonHolder()
                .run {
                    val config = pinCardConfig
                    // Precedence is the explicit argument, then the config default; if both are
                    // null, nothing changes. For example, a null argument with config type 3 looks
                    // up key "3".
                    val type = buttonType ?: config?.buttonType ?: return@run
                    // Returns before storing the type, so a missing or empty config keeps the
                    // presenter's old type.
                    if (config?.buttonConfig.isNullOrEmpty()) return@run
                    this.buttonType = type
                    // A type with no entry in the map is stored but leaves the text and colors as
                    // they were.
                    config?.buttonConfig?.get(type.toString())?.let { prop ->
                        button.text = prop.displayText
                        // The dark-mode color is used only in dark mode and only when it is
                        // non-empty; otherwise the light value is used.
                        val colorText = if (button.context.isDarkMode() && prop.displayTextColorDarkMode.isNotNullOrEmpty())
                            prop.displayTextColorDarkMode else prop.displayTextColor
                        button.setTextColor(ColorProtector.parseColor(colorText))

                        val colorBg = if (button.context.isDarkMode() && prop.backgroundColorDarkMode.isNotNullOrEmpty())
                            prop.backgroundColorDarkMode else prop.backgroundColor
                        styleHandler.applyBackgroundColor(button, ColorProtector.parseColor(colorBg))
                    }
                }
        } else if (buyInfo != null) {
            normalButtonHolder().run {
                disable = buyInfo.disable
                // A null type keeps the previous one, and the button is still restyled from it.
                buyInfo.buttonType?.let { this.buttonType = it }

                PopupCardVO.parseBuyButtonProperty(this.buttonType).run {
                    button.text = displayText
                    val colorText = if (button.context.isDarkMode() && displayTextColorDarkMode.isNotNullOrEmpty())
                        displayTextColorDarkMode else displayTextColor
                    button.setTextColor(ColorProtector.parseColor(colorText))

                    val colorBg = if (button.context.isDarkMode() && backgroundColorDarkMode.isNotNullOrEmpty())
                        backgroundColorDarkMode else backgroundColor
                    styleHandler.applyBackgroundColor(button, ColorProtector.parseColor(colorBg))
                }
            }
        }
    }

    fun applyVisibility(visible: Boolean) {
        (if (liveMode) liveButtonHolder() else normalButtonHolder()).setVisible(visible)
    }
}
