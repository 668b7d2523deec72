/*
 * Renders a playable ad card from the component's playable data. bindView inflates a new layout on
 * each call and fills in the label, thumbnail, title and description. It then routes every
 * clickable view to one shared throttled handler, and finally binds each view to its
 * ComponentRegistry provider. When the data is null, nothing is inflated or wired. Scene 1 hides
 * the gradient mask and the label and sets a fixed bottom margin on the thumbnail. The component
 * always reports itself ready, and setSubtitle binds null as an empty string.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.playableiabconvertcomponent.AnolePlayableIABCovertData
import com.ss.android.ugc.tiktok.lite.R

class PlayableIabComponent(
    model: AnoleComponentModel,
    adModel: AnoleAdModel,
    componentContext: ComponentContext,
    context: Context?
) : AnoleComponentBase(model, adModel, componentContext, context) {

    var clickArea: View? = null
    var labelText: TuxTextView? = null
    var thumbImage: SmartImageView? = null
    var titleText: TuxTextView? = null
    var descText: TuxTextView? = null
    var actionButton: AnoleActionButton? = null
    var gradientMask: View? = null

    /**
     * The data is read from the component model on first access and reused after that.
     */
    val playableDataLazy = lazyValue {
        componentModel.propB.data
    }

    val playableData: AnolePlayableIABCovertData?
        get() = playableDataLazy.value

    override fun isReady(): ReadyState = ReadyState(true, null)

    override fun setSubtitle(subtitle: String?) {
        super.setSubtitle(subtitle)
        bindText(subtitle.orEmpty(), null)
    }

    override fun bindView(parentView: ViewGroup?, callback: ComponentCallback?) {
        super.bindView(parentView, callback)
        // The base bindView always runs first. With null data the method stops here, so no layout
        // is inflated and the view fields keep their earlier values.
        if (playableData == null) return

        // Any earlier root view is replaced, because this inflates on every call rather than only
        // when rootView is null.
        rootView = context.layoutInflater().inflateView(R.layout.mt, parentView, false)

        gradientMask = rootView?.findViewById(R.id.bnl)
        clickArea = rootView?.findViewById(R.id.q35)
        labelText = rootView?.findViewById(R.id.z_a)
        thumbImage = rootView?.findViewById(R.id.lac)
        titleText = rootView?.findViewById(R.id.q34)
        descText = rootView?.findViewById(R.id.q33)
        actionButton = rootView?.findViewById(R.id.chg)

        // The gradient runs top to bottom, so the mask darkens toward the bottom edge of the card.
        gradientMask?.apply {
            background = GradientDrawable().apply {
                // Transparent to 30% black
                colors = intArrayOf(0x00000000, 0x4D000000)
                shape = GradientDrawable.RECTANGLE
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            }
        }

        labelText?.apply {
            text = playableData?.label?.text
            // A color string that ColorParser cannot parse is skipped, and the label keeps its
            // current text color.
            playableData?.label?.colorText?.let { colorHex ->
                ColorParser.parseColorOrNull(colorHex)?.let { textColor ->
                    setTextColor(textColor)
                }
            }

            // A parsable fill color replaces the label background with a rectangle that has 4 dp
            // rounded corners.
            playableData?.label?.color?.let { colorHex ->
                ColorParser.parseColorOrNull(colorHex)?.let { fillColor ->
                    background = GradientDrawable().apply {
                        setColor(ColorStateList.valueOf(fillColor))
                        cornerRadius = DpConverter.toPx(4)
                    }
                }
            }
        }

        // The thumbnail loads only when its URL is non-empty. Otherwise the image view keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(playableData?.thumb)) {
            thumbImage?.let { imageView ->
                ImageRequestFactory.newRequest(playableData?.thumb.imageUrlOf()).apply {
                    target = imageView
                    loadSafely()
                }
            }
        }

        // The title and description appear only when non-empty. Otherwise they are set to GONE and
        // take no layout space.
        if (playableData?.title.isNotNullOrEmpty()) {
            titleText?.text = playableData?.title
            titleText?.updateVisibility(View.VISIBLE)
        } else {
            titleText?.updateVisibility(View.GONE)
        }

        if (playableData?.desc.isNotNullOrEmpty()) {
            descText?.text = playableData?.desc
            descText?.updateVisibility(View.VISIBLE)
        } else {
            descText?.updateVisibility(View.GONE)
        }

        actionButton?.onVariantChangedListener = { _, _ -> }

        // Only scene 1 changes the layout. The thumbnail margin changes only if its layout params
        // support margins.
        if (playableData?.scene == 1) {
            gradientMask?.let { applyVisibility(View.GONE, it) }
            labelText?.updateVisibility(View.GONE)
            thumbImage?.apply {
                val params = layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.bottomMargin = DpConverter.toPx(5).toDimen()
                    applyLayoutParams(params)
                }
            }
        }

        // One listener is shared by all five views, so a click on any of them calls onClick with
        // the normalized button state.
        val clickListener = ThrottledClickListener.factory.invoke {
            onClick(normalizeTuxButtonState(), null)
        }

        clickArea?.let { setClickListener(clickListener, it) }
        thumbImage?.setImageClickListener(clickListener)
        titleText?.setTextClickListener(clickListener)
        descText?.setTextClickListener(clickListener)
        actionButton?.setButtonClickListener(clickListener)

        // These calls use no safe-call operator on nullable views, so bind must be an extension
        // that accepts a null receiver.
        clickArea.bind(ComponentRegistry.clickAreaProvider.value)
        thumbImage.bind(ComponentRegistry.thumbProvider.value)
        titleText.bind(ComponentRegistry.titleProvider.value)
        descText.bind(ComponentRegistry.descProvider.value)
        actionButton.bind(ComponentRegistry.actionProvider.value)
    }
}
