/*
 * Shows one TuxButton whose text and look come from the holder's BuyButtonComponent data and the
 * "buy" entry of its ButtonsExtraStyle. createView builds the button once. refresh then derives a
 * status from the data's buttonType and uses it both to fetch the display text and to pick
 * per-status colours, while font and size come from the style with fixed fallbacks. refreshData is
 * empty, so all updates go through refresh.
 */
package app.ui

import Y.ALAdapterS24S0100000_29
import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.buttons.ButtonsExtraStyle
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle
import com.ss.android.ugc.tiktok.lite.R

class ButtonsComponent(context: Context) : AbsMuralComponent(context), CollapsibleMuralItem {

    public override fun refreshData(data: Any?) {
        // Empty
    }

    public override fun getViewId(): Int {
        return R.id.o7i
    }

    public override fun name(): String {
        return "component_buttons"
    }

    public override fun isBlank(): Boolean {
        // A missing or fully transparent view counts as blank; a gone view does not.
        val currentView = view ?: return true
        // 8 is View.GONE; because this check comes before the alpha test, a gone view is non-blank
        // whatever its alpha.
        if (currentView.visibility == 8) {
            return false
        }
        return currentView.alpha <= 0.0f
    }

    public override fun refreshStyle(style: AbsMuralComponentStyle) {
        super.refreshStyle(style)
    }

    public override fun createAnimatorListener(animTriggerInfo: AnimTriggerInfo): Animator.AnimatorListener? {
        // A listener is built only when the first status is 4 and the second is 8; every other
        // pair returns null.
        return if (animTriggerInfo.first.status == 4 && animTriggerInfo.second.status == 8) {
            ALAdapterS24S0100000_29(this, 12)
        } else {
            null
        }
    }

    public override fun isCollapsed(): Boolean {
        // A null holder or null data gives false; non-null data of another type makes the cast
        // throw ClassCastException.
        val component = holder?.data as BuyButtonComponent?
        return component?.disable == true
    }

    public override fun createView(holder: StyleDataHolder): View? {
        // Reuses the existing view so repeated calls do not build a second button; middle
        // ellipsizing keeps both ends of a long label.
        return view ?: TuxButton(context).apply {
            width = -2
            buttonVariant = -1
            tuxFont = 72
            ellipsize = TextUtils.TruncateAt.MIDDLE
        }
    }

    public override fun refresh(holder: StyleDataHolder) {
        super.refresh(holder)
        // The status comes from the passed holder and is 0 when data or buttonType is null; it
        // keys both the text lookup and the statusConfig entry below.
        val status = (holder.data as BuyButtonComponent?)?.buttonType ?: 0
        val text = (this.holder?.data as BuyButtonComponent?)?.getBuyButtonProperty(status)?.displayText
        // A null text leaves the button's current label in place.
        if (text != null) {
            (view as TextView?)?.setText(text)
        }
        (this.holder?.style?.extraStyle as ButtonsExtraStyle?)?.buttons?.get("buy")?.let { buttonStyle ->
            (view as TuxButton?)?.let { button ->
                buttonStyle.statusConfig?.get(status)?.let { statusConfig ->
                    statusConfig.backgroundColor?.parseColor(context, true)?.let { color ->
                        button.background = GradientDrawableBuilder().apply {
                            // The background is replaced only when this status has a statusConfig
                            // and its colour parses; corners missing from cornerRadius stay unset.
                            defaultColor = color
                            buttonStyle.cornerRadius?.let { corner ->
                                topLeftRadius = corner.topLeft?.let { DpConverter2.toPx(it) }
                                topRightRadius = corner.topRight?.let { DpConverter2.toPx(it) }
                                bottomRightRadius = corner.bottomLeft?.let { DpConverter2.toPx(it) }
                                bottomLeftRadius = corner.bottomRight?.let { DpConverter2.toPx(it) }
                            }
                        }.build(context)
                    }
                    statusConfig.textColor?.let { color ->
                        BrandStyleUtils.applyTextColor(color, button)
                    }
                }
                // These four calls run whenever the buy style and button exist, even without a
                // statusConfig; missing values fall back to font 13, height 24, max width 100 and
                // min width 64, each size passed through DpConverter2.toPx and then
                // DimensionUtils2.toIntPx.
                button.setTuxFont(FontConfig.map(LabelStyleUtil.orDefaultInt(buttonStyle.textFont, 13)))
                button.setHeight(DimensionUtils2.toIntPx(DpConverter2.toPx(LabelStyleUtil.orDefaultFloat(buttonStyle.layout?.size?.height, 24.0f))))
                button.setMaxWidth(DimensionUtils2.toIntPx(DpConverter2.toPx(LabelStyleUtil.firstNonNullInt(buttonStyle.maxWidth, 100))))
                button.setMinWidth(DimensionUtils2.toIntPx(DpConverter2.toPx(LabelStyleUtil.firstNonNullInt(buttonStyle.minWidth, 64))))
            }
        }
    }
}
