/*
 * Renders a product page's bottom action buttons as one horizontal row of ActionButtons.
 * bindButtons first detaches the current children into the buttonViews pool and then draws buttons
 * from that pool for each PdpButton. For each one it sets the text, enabled state, style variant,
 * icons, width weight, visibility and click and touch handling. The listener's onButtonBound runs
 * during binding, so set the listener before calling bindButtons. Clicks read buttonListener when
 * they happen, so replacing it later still changes where clicks go. When buy tracking is enabled,
 * binding also records the position and text of the buy button.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextAttribute
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class PdpBottomButtonView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Children are always detached from this index. The button at this position also gets no start
     * margin.
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 被移除的按钮会缓存在这里，重新绑定时复用
    val buttonViews = LinkedList<ActionButton>()

    /**
     * onButtonClicked looks this field up on each click, and onButtonBound looks it up during
     * bindButtons.
     */
    @JvmField
    var buttonListener: PdpButtonActionListener? = null

    /**
     * Stays -1 until a bind with tracking enabled meets a BUY action. bindButtons never resets
     * either field, so they keep the values from the last bind that set them.
     */
    var buyButtonIndex = -1
    var buyButtonText: CharSequence? = null

    var enableButtonVibration = false

    init {
        orientation = HORIZONTAL
        // Adds 16dp of padding above and 12dp below, rounded to whole pixels, with no horizontal
        // padding.
        setPadding(0, PixelUtils.roundPx(DimenUtils.dpToPx(16)), 0, PixelUtils.roundPx(DimenUtils.dpToPx(12)))
        // Stops the row from shifting children to line up their text baselines, so one-line and
        // two-line buttons share the same top edge.
        isBaselineAligned = false
    }

    fun setPdpBottomButtonListener(listener: PdpButtonActionListener?) {
        buttonListener = listener
    }

    fun bindButtons(
        useELLabel: Boolean?,
        enableBuyButtonTrack: Boolean?,
        list: List<PdpButton>
    ) {
        // Removes at index 0 until the row is empty. ActionButton children go to the end of the
        // pool, and any other child is dropped.
        if (childCount > 0) {
            while (childCount > 0) {
                val view = getChildAt(DEFAULT_INDEX)
                ViewUtils.removeChildView(view, this)

                if (view is ActionButton) {
                    buttonViews.add(view)
                }
            }
        }

        list.forEachIndexed { i, button ->
            val actionButton = CollectionUtils.removeFirstOrNull(buttonViews) ?: ActionButton(context, null)
            // Picks the text in this order: rendered descV2 rich text, then desc, then the descId
            // string resource, then null.
            val descV2 = button.descV2
            actionButton.setText(
                if (descV2 != null) {
                    // 红色样式按钮的富文本参数统一改为白色字体
                    val realText = if (button.buttonStyle == ButtonStyle.RED_STYLE.value) {
                        // Builds a copy that gets a fresh insertion-ordered map. The original
                        // arguments map is left unchanged. Entries without a textAttribute are
                        // carried over as they are.
                        val colorTextAttribute = descV2.copy().apply {
                            arguments = LinkedHashMap<String, ECRichTextAttribute?>().apply {
                                descV2.arguments?.forEach { item ->
                                    val att = item.value?.textAttribute
                                    if (att == null) put(item.key, item.value) else {
                                        put(
                                            item.key, item.value?.copy(
                                                textAttribute = att.copy(
                                                    whiteFontColor = CustomColor(
                                                        "#FFFFFFFF",
                                                        "#FFFFFFFF"
                                                    )
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        colorTextAttribute
                    } else {
                        descV2
                    }
                    RichTextBuilder(actionButton, "PDPPopupBottomStyleContentView_subtitleView")
                        .also { it.render(realText) }.text
                } else {
                    button.desc ?: button.descId?.let { actionButton.context.getString(it) }
                }
            )
            // A button is enabled only when buttonStatus equals ENABLE. setSupportClickWhenDisable
            // still lets disabled buttons deliver clicks to the listener.
            actionButton.isEnabled = button.buttonStatus == ButtonStatus.ENABLE.value
            // Every property is set on each bind, because a pooled button keeps whatever an
            // earlier bind gave it.
            actionButton.setMaxLines(2)
            actionButton.setSupportClickWhenDisable(true)
            actionButton.textAlignment = View.TEXT_ALIGNMENT_CENTER
            actionButton.setButtonSize(3)
            actionButton.setButtonEndIcon(null)
            // RED_STYLE maps to variant 0. WHITE_STYLE and every other style map to 1.
            val variant = if (button.buttonStyle == ButtonStyle.WHITE_STYLE.value) {
                1
            } else if (button.buttonStyle == ButtonStyle.RED_STYLE.value) {
                0
            } else {
                1
            }
            actionButton.setButtonVariant(variant)
            actionButton.setAdaptiveText(true)
            // The lambda captures this bind's button and index i, so a reused view reports its
            // current data.
            ViewUtils.setOnDebounceClickListener(View.OnClickListener {
                buttonListener?.onButtonClicked(actionButton, button, i)
            }, actionButton)
            actionButton.setOnTouchListener(
                PdpButtonTouchListener(
                    this,
                    actionButton,
                    button,
                    i
                )
            )
            // Width 0 with weights divides the row's width. For a cart icon button next to one
            // normal button, the cart gets 0.38/1.38, about 27.5%, and the other about 72.5%. Both
            // are 48dp tall.
            val layoutParams =
                if (button.buttonStyle == ButtonStyle.CART_ICON_STYLE.value)
                    LayoutParams(
                        0,
                        PixelUtils.roundPx(DimenUtils.dpToPx(48)),
                        0.38f
                    )
                else
                    LayoutParams(
                        0,
                        PixelUtils.roundPx(DimenUtils.dpToPx(48)),
                        1f
                    )
            // Each button after the first gets an 8dp gap before it.
            layoutParams.marginStart =
                if (i == DEFAULT_INDEX) {
                    PixelUtils.roundPx(DimenUtils.dpToPx(0))
                } else {
                    PixelUtils.roundPx(DimenUtils.dpToPx(8))
                }

            ViewStyleUtils.resetStyle(actionButton)
            actionButton.layoutParams = layoutParams
            actionButton.setButtonStartIcon(null)
            // The add-to-cart button in cart icon style drops the text set above and shows only
            // the cart icon.
            val forAddToCartStyle =
                button.buttonAction == ButtonAction.ADD_TO_CART.value && button.buttonStyle == ButtonStyle.CART_ICON_STYLE.value
            if (forAddToCartStyle) {
                actionButton.setText(null)
                actionButton.setButtonStartIcon(R.raw.icon_add_shopping_cart_ltr)
            }
            if (button.buttonAction == ButtonAction.FIND_SIMILAR.value) {
                actionButton.setButtonStartIcon(R.raw.icon_scan_magnifying_glass)
            }
            // Hides a NOTIFY_ME button in first position when useELLabel is true. GONE takes up no
            // room, so the other weighted buttons share the width. Every other case sets VISIBLE,
            // because a pooled view may still be GONE.
            if (button.buttonAction == ButtonAction.NOTIFY_ME.value && i == DEFAULT_INDEX && useELLabel == true) {
                ViewUtils.setVisibility(actionButton, View.GONE)
            } else {
                ViewUtils.setVisibility(actionButton, View.VISIBLE)
            }
            // Runs after configuration but before the button is added to this layout.
            buttonListener?.onButtonBound(actionButton, button)

            // Enabled buttons have no content description. Disabled ones combine desc with an
            // added string resource.
            actionButton.contentDescription = if (actionButton.isEnabled) null
            else "${button.desc} ${actionButton.resources.getString(R.string.hl8)}"
            addView(actionButton)

            // If several BUY buttons appear, the last one overwrites the earlier ones.
            if (enableBuyButtonTrack == true && button.buttonAction == ButtonAction.BUY.value) {
                buyButtonIndex = i
                buyButtonText = actionButton.text
            }
        }
    }
}
