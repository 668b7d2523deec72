/*
 * Shows a floating notice banner for a comment-area ad, using banner data parsed lazily from the
 * component model. createView first sets a FrameLayout as the component view. bindModel then uses
 * that layout as the banner's parent, fills in the title and content from the UI model and shows
 * the banner. It then logs an ad event through a tracker that is also created lazily. The
 * component always reports itself ready and not skippable.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.model.AnoleCommentBottomBannerModel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException

class AnoleBottomBannerComponent(
    model: AnoleComponentModel,
    adModel: AnoleADModel,
    componentContext: app.ui.ComponentContext2,
    context: Context
) : AnoleComponentBase2(model, adModel, componentContext, context) {

    /**
     * Parsing runs only on the first read of bannerModel, so bindModel is where it normally
     * happens.
     */
    val bannerModelLazy = LazyFactory2.createLazy {
        parseComponentData(AnoleCommentBottomBannerModel::class.java)
    }

    val bannerModel: AnoleCommentBottomBannerModel? by bannerModelLazy

    /**
     * The tracker receives this component as well as both models, and it is built only when
     * bindModel first reaches logging.
     */
    val adEventTrackerLazy = LazyFactory2.createLazy { AdComponentState(model, adModel, this) }

    // Prefers the current host's context, falling back to the component's own context
    fun getDisplayContext(): Context {
        return HostContextProvider.currentHost()?.hostContext() ?: context
    }

    override fun isSkippable(): Boolean {
        return false
    }

    override fun isReady(): Result7<Boolean?> {
        return Result7(true, null)
    }

    override fun createView(appearModel: AnoleComponentAppearModel) {
        // This FrameLayout is the parent that bindModel later passes to FloatingNoticeBuilder; if
        // the view were not a ViewGroup, binding would show nothing.
        view = FrameLayout(getDisplayContext())
        super.createView(appearModel)
    }

    @Throws(JSONException::class)
    override fun bindModel(appearModel: AnoleComponentAppearModel) {
        super.bindModel(appearModel)
        val bannerParent = view
        if (bannerParent is ViewGroup) {
            // Without a UI model the method returns early, so nothing is shown and no event is
            // logged.
            bannerModel?.uiModel ?: return
            val floatingNoticeBuilder = FloatingNoticeBuilder(bannerParent)
            floatingNoticeBuilder.setOnDismissAction { }
            floatingNoticeBuilder.setTitle(bannerModel?.uiModel?.title)
            val buttonText = bannerModel?.uiModel?.buttonText
            var content: CharSequence? = null
            // Example: information "Try it" and buttonText "Get" give "Try it Get", with the color
            // and bold spans both covering indices 7 to 10.
            if (!buttonText.isNullOrEmpty()) {
                // If the attribute cannot be resolved, the button text is dropped and only the
                // plain information is shown.
                val linkColor = ThemeAttrResolver2.resolveAttrValue(R.attr.a10, getDisplayContext())
                if (linkColor != null) {
                    val information = bannerModel?.uiModel?.information.orEmpty()
                    val start = buildString { append(information).append(' ') }
                    content = SpannableStringBuilder(buildString {
                        append(start).append(buttonText)
                    }).apply {
                        // Each span is guarded on its own, so a failure in one still lets the
                        // other be applied.
                        try {
                            setSpan(ForegroundColorSpan(linkColor), start.length, start.length + buttonText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        } catch (_: Throwable) {
                        }
                        try {
                            setSpan(StyleSpan(Typeface.BOLD), start.length, start.length + buttonText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        } catch (_: Throwable) {
                        }
                    }
                } else {
                    content = bannerModel?.uiModel?.information
                }
            } else {
                content = bannerModel?.uiModel?.information
            }
            var iconSize = 0
            floatingNoticeBuilder.configGenerator.apply {
                setContent(content)
                setShowBackground(false)
                setAutoDismiss(true)
                setIconSize(DimenUtils2.toPixelOffset(DpConverter2.dpToPx(iconSize)))
                isDismissible = true
                clickListener = FunctionClickListener { }
                dismissListener = { }
            }
            floatingNoticeBuilder.show()

            // Logging runs only after show(), so a banner skipped by the early return produces no
            // event.
            adEventTrackerLazy.value?.apply {
                logAd(logEventLazy.value as AdLogEvent3)
            }
        }
    }
}
