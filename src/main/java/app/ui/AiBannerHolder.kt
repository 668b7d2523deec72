/*
 * Builds a toolbar item whose view has two looks, picked by a lazily computed flag, and keeps the
 * page's thumbnail data source in step with that choice. createView inflates the layout's stubs
 * and styles a rounded background and one or two text labels, with sizes depending on whether the
 * feature service reports its creation config as enabled. It stores the inflated stub and a footer
 * view in fields that bindConfig later shows or hides. createView must run before bindConfig, or
 * those fields are still null and the visibility steps are skipped.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.lifecycle.LifecycleOwner

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import com.ss.android.ugc.tiktok.lite.R

import app.event.ToolbarItemConfig

import kotlin.jvm.internal.AwS542S0100000_15

class AiBannerHolder(
    lifecycleOwner: LifecycleOwner,
    listener: ItemEventListener2,
    clickableViews: List<View>,
    private val page: ThumbnailPageContract?,
) : ToolbarItemHolder2(lifecycleOwner, clickableViews, listener) {

    /**
     * Computed on first read and reused afterwards, so bindConfig picks the same branch for the
     * life of this holder.
     */
    private val bannerModeLazy = LazyFactory2.create(AwS542S0100000_15(this, 837))

    private var stubView: View? = null
    private var footerView: View? = null

    /**
     * In banner mode the stub is shown; in normal mode it is hidden. The footer is hidden in both
     * modes.
     */
    override fun bindConfig(item: ToolbarItemConfig) {
        super.bindConfig(item)
        val bannerMode = bannerModeLazy.value as Boolean
        if (bannerMode) {
            stubView?.let { view -> ViewUtils5.setVisibility(0, view) }
            footerView?.let { view -> ViewVisibility.hideView(view) }
            getTitleView().setText("")

            val iconView = getImageView()
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.iconRes = R.raw.icon_cast_fill
            iconBuilder.width = iconPadding - DimensionUtils2.toPx(DpConverter2.toDp(2))
            iconBuilder.height = iconPadding - DimensionUtils2.toPx(DpConverter2.toDp(2))

            iconView.setImageDrawable(iconBuilder.build(getImageView().getContext()))
            val gradientTarget: SmartImageView = getImageView()
            val highlightColor = GradientUtils.getDefaultColor(gradientTarget.getContext())
            // Fades from the default highlight color at full alpha to 0.25 alpha, over the first
            // 0.75 of an iconPadding-sized area.
            GradientUtils.applyGradient(
                view = gradientTarget,
                startColor = highlightColor,
                endColor = null,
                startAlpha = 1.0f,
                endAlpha = 0.25f,
                startOffset = 0.0f,
                endOffset = 0.75f,
                orientation = 3,
                width = iconPadding,
                height = iconPadding,
            )

            val padding = paddingSmall + DimensionUtils2.toPx(DpConverter2.toDp(2))
            RtlUtils4.applyPadding(getImageView(), padding, padding, padding, padding, 16)
            // Keeps the page's data source matched to the look just applied; with a null page only
            // the view changes.
            page?.setDataSource(ThumbnailDataSource.BANNER)
        } else {
            stubView?.let { view -> ViewVisibility.hideView(view) }
            footerView?.let { view -> ViewVisibility.hideView(view) }
            // The title becomes null when the feature service or its preview service is absent.
            getTitleView().setText(IAITheaterFeatureService.getFeatureService()?.getPreviewService()?.getDisplayName())

            val iconView = getImageView()
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.iconRes = R.raw.icon_cast
            iconBuilder.height = iconPadding
            iconBuilder.width = iconPadding
            // As an Android color int, -1 is opaque white.
            iconBuilder.tintColor = -1
            iconView.setImageDrawable(iconBuilder.build(getImageView().getContext()))

            RtlUtils4.applyPadding(
                getImageView(),
                paddingSmall,
                paddingSmall,
                paddingSmall,
                paddingSmall,
                16,
            )
            page?.setDataSource(ThumbnailDataSource.NORMAL)
        }
    }

    override fun createView(viewType: Int, parent: ViewGroup): View {
        val baseView = super.createView(viewType, parent)
        // This stub is optional: it is inflated only if the layout contains it.
        val stub: ViewStub? = baseView.findViewById<ViewStub>(R.id.view_stub_ai_live_plugin)
        stub?.inflate()
        val featureService = IAITheaterFeatureService.getFeatureService()
        // True only when the service, its config and the enabled flag are all present and true; a
        // missing service counts as disabled.
        val isCreationConfigEnabled = featureService?.getCreationConfig()?.isEnabled() == true
        // Unlike the optional stub above, this stub is inflated without a null check, so the
        // layout must contain it. The returned view is the one bindConfig toggles.
        val inflatedView = baseView.findViewById<ViewStub>(R.id.aew).inflate()
        val aex: View? = baseView.findViewById<View>(R.id.aex)
        if (aex != null) {
            val gradientDrawableBuilder = GradientDrawableBuilder()
            gradientDrawableBuilder.colorAttr = R.attr.ys
            // The enabled case gets a 21 radius instead of 18, matching the taller 42 height set
            // below.
            gradientDrawableBuilder.cornerRadius = DimensionUtils2.toPx(DpConverter2.toDp(if (isCreationConfigEnabled) 21 else 18)).toFloat()
            aex.setBackground(gradientDrawableBuilder.build(inflatedView.getContext()))
        }

        val aez = baseView.findViewById<TuxTextView>(R.id.aez)
        if (aez != null) {
            val sb = StringBuilderUtils.newBuilder()
            val resourceService: AIResourceService? = AIKitServiceLocator.getResourceService()
            // Prefers the resource service's string for this key and falls back to the app
            // resource when the service or its value is missing.
            val stringOrNull =
                resourceService?.getStringOrNull(AIConfigKey.defaultKey, R.string.cy6)
                    ?: inflatedView.getContext().getString(R.string.cy6)
            sb.append(stringOrNull)
            sb.append(' ')
            aez.setText(StringBuilderUtils.build(sb))
        }
        aez.setTypeface(
            TypefaceFactory2.createTypeface(
                0.0f, 700, 15.0f, 1.0f, 15.0f, 0.0f, 0,
                null, 224
            )
        )

        // Shows the second label with a hardcoded fallback title, and makes the background taller
        // only when the creation config is enabled.
        if (isCreationConfigEnabled) {
            val aey: TuxTextView? = baseView.findViewById<TuxTextView>(R.id.aey)
            aey?.let { view -> ViewUtils5.setVisibility(0, view) }
            val videoModelTitle = AIKitServiceLocator.getResourceService()
                ?.getStringOrNull(AIConfigKey.defaultKey, R.string.cyj) ?: "Seedance 2.0"
            if (aey != null) {
                val sb2 = StringBuilderUtils.newBuilder()
                sb2.append(videoModelTitle)
                sb2.append(' ')
                aey.setText(StringBuilderUtils.build(sb2))
                aey.setTypeface(
                    TypefaceFactory2.createTypeface(
                        0.0f, 500, 10.0f, 1.0f, 10.0f, 0.0f, 0,
                        null, 224
                    )
                )
            }
            if (aex != null) {
                val layoutParams = aex.getLayoutParams()
                if (layoutParams != null) {
                    layoutParams.height = DimensionUtils2.toPx(DpConverter2.toDp(42))
                    // Layout params are reapplied so the new height takes effect.
                    ViewUtils5.applyLayoutParams(aex, layoutParams)
                }
            }
        }
        this.stubView = inflatedView
        this.footerView = baseView.findViewById(R.id.agc)
        return baseView
    }

    /**
     * Always returns false; what that changes is decided by how ToolbarItemHolder2 uses it.
     */
    override fun isReusable(): Boolean {
        return false
    }
}
