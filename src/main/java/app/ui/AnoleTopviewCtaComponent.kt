/*
 * Builds an ad component that shows a single call-to-action button styled from the component's
 * data. The data is parsed lazily into ctaData on first access, which happens in createView. The
 * view is created only when the parsed data carries button text. It inflates a layout into
 * atEmoteList and keeps the inner button in the button field. The button gets its height, rounded
 * clipping, colors, text and a throttled click that goes to the host's click dispatch.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.ctacomponent.AnoleTopviewCTAData
import com.ss.android.ugc.tiktok.lite.R

class AnoleTopviewCtaComponent(
    anoleComponentModel: AnoleComponentModel,
    adComponentHost: AdComponentHost,
    actionHandler: ComponentActionHandler,
    context: Context,
) : AdComponent(anoleComponentModel, adComponentHost, actionHandler, context) {

    /**
     * Holds the inflated button. It stays null unless createView ran with data that has button
     * text.
     */
    var button: View? = null

    // Parsed lazily from the component data; null when the data can't be read
    val ctaData: Lazy<AnoleTopviewCTAData?> = lazy {
        // The first read of ctaData.value runs this parse; later reads reuse the stored result,
        // including a null from a failed parse.
        runCatching {
            GsonHolder3.fromJson(GsonHolder3.toJson(anoleComponentModel.data), AnoleTopviewCTAData::class.java) as AnoleTopviewCTAData?
        }.getOrNull()
    }

    /**
     * Always ready, with a null reason.
     */
    override fun isReady(): ReadyResult {
        return ReadyResult(true, null)
    }

    override fun createView(container: ViewGroup, componentCallback: ComponentCallback?) {
        super.createView(container, componentCallback)
        val anoleTopviewCTAData = ctaData.value
        if (anoleTopviewCTAData != null) {
            val buttonText = anoleTopviewCTAData.buttonText
            // Without button text nothing is inflated, and atEmoteList and button keep their
            // previous values.
            if (buttonText != null) {
                StringBuilderUtils.release(
                    StringBuilderUtils.newStringBuilder()
                        .append("initButtonLayout: ")
                        .append(anoleTopviewCTAData)
                )
                // Inflated against cameraParam without attaching, so the parent only supplies
                // layout params.
                val inflated: View? = ViewUtils2.inflate(ViewUtils2.inflater(cutSameHelper), R.layout.nc, cameraParam, false)
                atEmoteList = inflated
                button = inflated?.findViewById(R.id.ax1)
                val cutSameView = atEmoteList
                val textView: TextView? = cutSameView?.findViewById(R.id.ax0)
                val view = button
                if (view != null) {
                    val layoutParams = view.layoutParams
                    // The height comes from the data in dp. For example, buttonHeight 40 is
                    // converted to pixels for the screen density and rounded.
                    layoutParams.height = DimenUtils3.roundToPx(DpConverter.dpToPx(anoleTopviewCTAData.buttonHeight))
                    ViewUtils2.setLayoutParams(view, layoutParams)
                    // Taps are throttled and then dispatched to the host with no extra params.
                    ViewUtils2.setOnClickListener(
                        ThrottledClickListener {
                            adCallback.dispatchClick(ClickableExtraParams(emptyMap()), this@AnoleTopviewCtaComponent)
                        },
                        view
                    )
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.setCornerRadius(DpConverter.dpToPx(6))
                    gradientDrawable.setShape(0)
                    view.background = gradientDrawable
                    view.setBackgroundColor(anoleTopviewCTAData.backgroundColor)
                    // Rounded corners come from clipping the view to the outline provider, which
                    // is built from the CTA data.
                    view.clipToOutline = true
                    view.outlineProvider = RoundedOutlineProvider6(anoleTopviewCTAData, 0)
                    ViewAlphaUtil.setPressedForeground(view, 0.0f)
                }
                if (textView != null) {
                    textView.text = buttonText
                    val textFontSize = anoleTopviewCTAData.textFontSize
                    if (textFontSize != null) {
                        val fontSize: Int = textFontSize
                        // A size of 0, a negative size or no size leaves the layout's default text
                        // size. setTextSize(float) takes SP units.
                        if (fontSize > 0) {
                            textView.setTextSize(fontSize.toFloat())
                        }
                    }
                    textView.setTextColor(anoleTopviewCTAData.textColor)
                }
            }
        }
    }

    /**
     * Opts this component out of the component feeds queue.
     */
    override fun getAllowComponentFeedsQueue(): Boolean {
        return false
    }
}
