/*
 * Renders a product-page coupon button whose look follows the coupon's claim state in
 * CouponCacheStore. bindData picks nextButton or button and styles it through bindStyle. It also
 * registers an action listener that picks and styles again on later actions. bindStyle replaces
 * the contents of one lazily created FrameLayout on each call, or hides it when no style is given.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.button.ButtonComponentData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.button.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.tiktok.lite.R

class ButtonComponentView(
    context: Context,
    props: Map<String, Any>?,
    index: Int?,
    component: PdpComponent?
) : PdpComponentBase<ButtonComponentData>(context, props, index, component) {

    /**
     * createView returns this same container on every call, which lets bindStyle clear and refill
     * it.
     */
    val lazyView = ActivityResultImpl.createLazy {
        FrameLayout(context)
    }

    public override fun createView(): View {
        return lazyView.value
    }

    public override fun bindData(data: ButtonComponentData?, viewModel: PdpViewModel?) {
        // The claim state is read once here; the listener below reads it again rather than reusing
        // this value.
        val isClaimed = isClaimed()
        val button = data?.let {
            if (isClaimed) {
                it.nextButton
            } else {
                it.button
            }
        }
        bindStyle(button?.text, button?.buttonStyle)
        // Re-render once the claim status of the coupon changes
        viewModel?.actionHost?.actionListeners?.add {
            val current = if (isClaimed()) data?.nextButton else data?.button
            bindStyle(current?.text, current?.buttonStyle)
        }

        // Reporting and click handling both use the button chosen at bind time, not the one picked
        // by later re-renders.
        eventListener?.invoke(createView(), button?.daInfo)

        // If data or its action is null, the click does nothing.
        ViewHooks.setThrottledClick({ ultimateAction ->
            button?.action?.execute(ultimateAction)
        }, createView())
    }

    /**
     *
     * 渲染coupon button的逻辑分两种：文字类型和图标类型。文字类型使用PressColorView渲染，图标类型填充布局并更新样式。
     * 没有样式时隐藏按钮。
     *
     */
    fun bindStyle(text: ECRichText?, buttonStyle: ButtonStyle?) {
        if (buttonStyle != null) {
            when (buttonStyle.buttonType) {
                ButtonType.FILLED_BUTTON.value -> {
                    // A new PressColorView is built on each call; clearing the container drops the
                    // earlier one.
                    val pressColorView = PressColorView(context, null, 6)
                    pressColorView.minWidth = 64.dp().px
                    // Width and height come from the style in dp, and each falls back to
                    // WRAP_CONTENT when absent.
                    val lp = FrameLayout.LayoutParams(
                        buttonStyle.width?.dp()?.px ?: ViewGroup.LayoutParams.WRAP_CONTENT, buttonStyle.height?.dp()?.px ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    pressColorView.removeFromParent()
                    pressColorView.layoutParams = lp
                    pressColorView.includeFontPadding = false

                    // Invalidates on every state change so the view redraws in its new state.
                    pressColorView.setOnStateChangedListener { pressColorView.invalidate() }
                    if (text != null) {
                        val richTextBuilder =
                            RichTextBuilder3(pressColorView, PdpCouponTags.getCouponContentName(index))

                        richTextBuilder.render(text)

                        pressColorView.text = richTextBuilder.result
                    }
                    buttonStyle.padding?.apply {
                        pressColorView.setPadding(left.dp().px, top.dp().px, right.dp().px, bottom.dp().px)
                    }
                    // The check holds for the FrameLayout from lazyView. The container is emptied
                    // before the new child is added, and is made visible again after any earlier
                    // GONE.
                    if (createView() is ViewGroup) {
                        val view = createView() as ViewGroup
                        ViewHooks.clearViews(view)
                        view.addView(pressColorView)
                        ViewHooks.setVisibility(View.VISIBLE, view)
                    }
                }

                ButtonType.ICON_BUTTON.value -> {
                    val rootView = ViewHooks.inflate(
                        ViewHooks.getLayoutInflater(context),
                        R.layout.apx,
                        null,
                        false
                    )
                    if (text != null) {
                        val tvPriceInfo = rootView.findViewById<TextView>(R.id.cw7)
                        val textView = RichTextBuilder3(tvPriceInfo, PdpCouponTags.getCouponContentName(index))
                        textView.render(text)
                        tvPriceInfo.text = textView.result
                    }

                    buttonStyle.icon?.let { icon ->
                        val ivCouponButton = rootView.findViewById<SmartImageView>(R.id.vbd)
                        // Each side defaults to 16dp; a style with only viewWidth 24 gives 24dp by
                        // 16dp. Dark mode selects iconDark.
                        val w = (icon.viewWidth ?: 16).dp().px
                        val h = (icon.viewHeight ?: 16).dp().px

                        ivCouponButton.layoutParams.width = w

                        ivCouponButton.layoutParams.height = h
                        val request = EcImageLoader.load(
                            if (DarkModeHelper.isDarkMode(context, null)) icon.iconDark else icon.icon
                        )
                        request.target = ivCouponButton
                        request.display()
                    }

                    if (createView() is ViewGroup) {
                        val view = createView() as ViewGroup
                        ViewHooks.clearViews(view)
                        view.addView(rootView)
                        ViewHooks.setVisibility(View.VISIBLE, view)
                    }
                }

                else -> {
                    // An unknown button type is only reported, so the container keeps its previous
                    // content and visibility.
                    ErrorReporter22.reportAnyThread("ButtonComponent: bind style error: $component")
                }
            }
        } else {
            ViewHooks.setVisibility(View.GONE, createView())
        }
    }

    /**
     * Builds the cache key from voucher type id and instance key, with missing ids turned into
     * empty strings. The coupon counts as claimed only when claimStatus equals 3, and a missing
     * cache entry counts as unclaimed.
     */
    fun isClaimed(): Boolean {
        val voucherInfo = component?.action?.extraInfo?.voucherInfo
        val voucherTypeId = voucherInfo?.voucherTypeId.orEmpty()
        val instanceKey = voucherInfo?.instanceKey.orEmpty()
        val cache = CouponCacheStore.cache[CouponCacheStore.cacheKey(voucherTypeId, instanceKey)]
        return cache?.claimStatus == 3
    }
}
