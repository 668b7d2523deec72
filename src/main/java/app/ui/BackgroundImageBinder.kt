/*
 * Applies a gradient to the view on the main dispatcher, then loads the background image for
 * params.background into the same view as ARGB_8888, reporting to the listener, with trace markers
 * around the whole call.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl
import kotlinx.coroutines.withContext

class BackgroundImageBinder(
    private val impl: SocialAvatarServiceImpl,
    private val params: StyleOption,
    private val view: SmartImageView,
    private val listener: ImageLoadListener
) {
    suspend fun bindBackgroundImage() {
        TraceLogger.begin("SocialAvatarServiceImpl@45de.bindBackgroundImage$1")
        withContext(CoroutineDispatchers.mainDispatcher) {
            applyGradientBackground(params, view)
        }
        // A null URL becomes an empty string, so a request is still built.
        val backgroundUrl = impl.getBackgroundUrl(params.background) ?: ""
        createImageRequest(backgroundUrl)
            .apply { target = view }
            .apply { bitmapConfig = Bitmap.Config.ARGB_8888 }
            .loadSafelyWithCallback(listener)
        TraceLogger.end("SocialAvatarServiceImpl@45de.bindBackgroundImage$1")
    }

}
