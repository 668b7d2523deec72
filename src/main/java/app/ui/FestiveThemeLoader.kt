/*
 * Loads two festive theme images into the greeting card: the background, scaled with FIT_END, and
 * the skin text overlay, scaled with FIT_XY. Each path is resolved through the view model for the
 * card key. An image is skipped when its path resolves to null or its target view is missing.
 */
package app.ui

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel

/**
 * Loads the festive theme images into the greeting card view.
 */
class FestiveThemeLoader(
    private val model: GreetingCardViewModel,
    private val cardView: GreetingCardView,
) {

    suspend fun load() {
        TraceSection.begin("GreetingCardPopupView@4419.prepareAndLoadFestiveTheme\$1")
        // The two resolutions run one after the other in this suspend function, so the overlay is
        // requested only after the background path has resolved.
        model.resolveResourcePath(cardView.cardKey, CardResourceKey.CARD_BACKGROUND_IMAGE_PATH.value)?.let { path ->
            val view: SmartImageView? = cardView.backgroundImageView
            if (view != null) {
                val request = ImageRequests.load(ImageSource(path))
                request.scaleType = CenterCrop.FIT_END
                request.targetView = view
                ViewUtils2.display(request)
            }
        }
        model.resolveResourcePath(cardView.cardKey, CardResourceKey.CARD_SKIN_TEXT_OVERLAY_IMAGE_PATH.value)?.let { path ->
            val view: SmartImageView? = cardView.cardImage
            if (view != null) {
                val request = ImageRequests.load(ImageSource(path))
                request.scaleType = CenterCrop.FIT_XY
                request.targetView = view
                ViewUtils2.display(request)
            }
        }
        TraceSection.end("GreetingCardPopupView@4419.prepareAndLoadFestiveTheme\$1")
    }
}
