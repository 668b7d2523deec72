/*
 * Fills payment method rows with icons and shows a loading or empty state for an icon container.
 * bindSubIcons chooses which URLs to show from settings allow lists and an icon threshold, then
 * rebuilds the container with image views and an optional ellipsis made by createEllipsisView.
 * showLoadingOrEmpty either animates the children already in the container or adds a
 * missing-payment-method message. bindPaymentMethodItem fills a row's main icon, name and sub-icon
 * flow layout. Nothing is stored between calls, and every setting is read again on each call.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoCheckoutCommonTextConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPaymentDisplaySubIconConfigModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R

object PaymentMethodIconBinder {

    /**
     * Bind sub-icons below payment method title
     */
    fun bindSubIcons(iconContainer: ViewGroup?, method: PaymentMethod?) {
        // A null container returns at once without changing anything.
        if (iconContainer == null) return

        val defaultConfig = PipoPaymentDisplaySubIconConfigSettings.DEFAULT
        // The setting may come back null, so the default model is used in its place.
        val config = SettingsManager.getInstance().getValue(
            "pipo_payment_display_sub_icon_config",
            PipoPaymentDisplaySubIconConfigModel::class.java,
            defaultConfig,
        ) as PipoPaymentDisplaySubIconConfigModel?
        val allowList = (config ?: defaultConfig).paymentMethodAllowList

        // urls stays null unless the allow list exists and matches the method id; a null method or
        // a null icon list also leaves it null, which sends control to the sub-icon branch below.
        val urls = if (allowList != null && ListUtils.containsId(allowList, method?.id)) method?.getIconUrls() else null

        val iconInfo = if (urls != null) {
            val threshold = PipoPaymentIconConfigHelper.getConfig().paymentMethodIconThreshold

            val showUrls: List<String>
            val hasMore: Boolean
            // Threshold 5 with 8 URLs keeps 4 icons and adds an ellipsis, so the row holds 5
            // views; with 5 URLs all 5 are shown. A threshold of 0 or less, with more URLs than
            // the threshold, gives an empty list, and the container is then hidden.
            if (urls.size > threshold) {
                if (threshold > 0) {
                    showUrls = ListUtils.takeItems(urls, threshold - 1)
                    hasMore = true
                } else {
                    showUrls = emptyList()
                    hasMore = false
                }
            } else {
                showUrls = urls
                hasMore = false
            }
            Pair(showUrls, hasMore)
        } else {
            // The same setting key is read again, this time for the allow list used for sub-icons.
            val subIconConfig = SettingsManager.getInstance().getValue(
                "pipo_payment_display_sub_icon_config",
                PipoPaymentDisplaySubIconConfigModel::class.java,
                defaultConfig,
            ) as PipoPaymentDisplaySubIconConfigModel?
            val bankAllowList = (subIconConfig ?: defaultConfig).paymentMethodAllowListForSubIcons

            if (bankAllowList != null && ListUtils.containsId(bankAllowList, method?.id)) {
                // Only light icon URLs are used, and items without one are dropped; this branch
                // never adds an ellipsis.
                val bankIcons = method?.subIconUrls?.mapNotNull { item -> item.lightIconUrl }
                Pair(bankIcons, false)
            } else {
                Pair(null, false)
            }
        }

        val showIconUrls = iconInfo.first
        val hasEllipsis = iconInfo.second

        // The container is hidden and the method returns before removeAllViews, so any previous
        // icons stay in it while it is hidden.
        if (showIconUrls.isNullOrEmpty()) {
            ViewUtils.hideContent(iconContainer)
            return
        }

        iconContainer.removeAllViews()

        VisibilityExt.visibilityVisible(0, iconContainer)

        // The sizes are given in dp by config and converted once, outside the loop; the ellipsis
        // reuses them so it matches the icons.
        val iconWidth = DimensExt.dpToPx(PaymentConfigHelper.getConfig().subIconsConfig.width)
        val iconHeight = DimensExt.dpToPx(PaymentConfigHelper.getConfig().subIconsConfig.height)
        val iconSpace = DimensExt.dpToPx(PaymentConfigHelper.getConfig().subIconsConfig.space)

        showIconUrls.forEachIndexed { index, url ->
            val imageView = SmartImageView(iconContainer.context).apply {
                layoutParams = LinearLayout.LayoutParams(iconWidth, iconHeight)
                if (index != 0) {
                    // The spacing margin goes on every icon except the first.
                    updateMargins(iconSpace)
                }
                setActualImageScaleType(ImageScaleType.FIT_CENTER)

                // Load the icon asynchronously
                ExecutorUtils.runAsync {
                    ImageLoaderExt.loadToView(this, url)
                }

                // Each icon gets its own 1dp corner rounding.
                val circleOptionsBuilder = CircleOptionsBuilder()
                circleOptionsBuilder.cornersRadius = DimensExt.dpToPx(1)
                setCircleOptions(CircleOptions(circleOptionsBuilder))
            }

            iconContainer.addView(imageView)
        }

        // The ellipsis is added after all icons, so it is always last in the row.
        if (hasEllipsis) {
            val ellipsisView = createEllipsisView(iconContainer.context, iconWidth, iconHeight, iconSpace)
            iconContainer.addView(ellipsisView)
        }
    }

    /**
     * Animate the existing children, or show the missing payment method text when there are none
     */
    fun showLoadingOrEmpty(iconContainer: ViewGroup?) {
        if (iconContainer == null) return

        // Each child loads its own animation instance; a failure is reported and the loop moves on
        // to the next child.
        if (iconContainer.childCount != 0) {
            for (i in iconContainer.children) {
                try {
                    val anim = AnimationUtils.loadAnimation(iconContainer.context, R.anim.bc)
                    i.startAnimation(anim)
                } catch (e: Exception) {
                    ReporterMachine.report(e)
                }
            }
        } else {
            // The view is inflated with attachToRoot false and added at the end, so layout params
            // come from the container without attaching the view twice.
            val inflateView = LayoutInflater.from(iconContainer.context).inflate(R.layout.akb, iconContainer, false)
            val cashierChk = inflateView.findViewById<TextView?>(R.id.je4)
            cashierChk?.let {
                // The text comes from the copywriting map in settings; if the model, the map or
                // the key is missing, the string resource is used instead.
                val defaultTextConfig = PipoCheckoutCommonTextConfigSettings.DEFAULT
                val textConfig = SettingsManager.getInstance().getValue(
                    "pipo_checkout_common_text_config",
                    PipoCheckoutCommonTextConfigSettings.PipoCheckoutCommonTextConfigModel::class.java,
                    defaultTextConfig,
                ) as PipoCheckoutCommonTextConfigSettings.PipoCheckoutCommonTextConfigModel?
                val str = (textConfig ?: defaultTextConfig)
                    .copywriting?.get("ttls_cashier_hybrid_payment_missing_pm")
                    ?: it.context.getString(R.string.y0t)
                it.text = str
            }
            iconContainer.addView(inflateView)
        }
    }

    /**
     * Create a view with ellipsis icon (...)
     */
    fun createEllipsisView(
        context: Context,
        width: Int,
        height: Int,
        marginStart: Int = 0
    ): View {
        // The frame has the given size and start margin (0 by default) and a background, with a
        // 12x12dp ellipsis icon centred inside it.
        return FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(width, height)
            updateMargins(marginStart, 0, 0, 0)
            setBackgroundResource(R.drawable.b25)
            addView(
                TuxIconView(context, null, R.attr.xb).apply {
                    layoutParams = FrameLayout.LayoutParams(DimensExt.dpToPx(12), DimensExt.dpToPx(12)).apply {
                        this.gravity = Gravity.CENTER
                    }
                    setIconRes(R.raw.icon_ellipsis_horizontal)
                    setTintColorRes(R.attr.a0t)
                }
            )
        }
    }

    /**
     * Bind a payment method item: icon, name and sub-icons
     */
    fun bindPaymentMethodItem(
        view: ConstraintLayout,
        method: PaymentMethod
    ) {
        // The main icon is loaded only when the method has an iconUrl, with a placeholder taken
        // from a theme attribute.
        method.iconUrl?.let { url ->
            val request = ImagePipelineExt.loadSmartImage(url)
            request.placeHolder = attr(R.attr.c6, view.context)
            request.imageView = view.findViewById<ImageView>(R.id.vud)
            request.display()
        }

        view.findViewById<TextView>(R.id.vuf).text = method.displayName

        val subIconsLayout = view.findViewById<DividerFlowLayout>(R.id.jpt)
        val subIcons = method.subIconUrls
        // Unlike bindSubIcons, this path uses the sub-icon list directly, with no allow list and
        // no threshold.
        if (!subIcons.isNullOrEmpty()) {
            VisibilityExt.visibilityVisible(0, subIconsLayout)
            subIconsLayout.removeAllViews()

            // An anonymous function is used so that the bare return skips only the current item
            // when it has no light URL, and the loop goes on.
            subIcons.forEach(fun(item) {
                val url = item.lightIconUrl
                if (url == null) {
                    return
                }

                // The config sizes are read and converted again for every item.
                val iconWidth = DimensExt.dpToPx(PaymentConfigHelper.getConfig().subIconsConfig.width)
                val iconHeight = DimensExt.dpToPx(PaymentConfigHelper.getConfig().subIconsConfig.height)
                val iconSpace = DimensExt.dpToPx(PaymentConfigHelper.getConfig().subIconsConfig.space)

                val imageView = SmartImageView(view.context).apply {
                    layoutParams = LinearLayout.LayoutParams(iconWidth, iconHeight).apply {
                        // Every icon, the last one too, gets the spacing as an end margin.
                        marginEnd = iconSpace
                    }
                    val request = ImagePipelineExt.loadSmartImage(url)
                    request.placeHolder = attr(R.attr.c6, context)
                    request.imageView = this
                    request.display()
                }

                subIconsLayout.addView(imageView)
            })
        } else {
            // A null or empty sub-icon list hides the flow layout.
            ViewUtils.hideContent(subIconsLayout)
        }
    }
}
