/*
 * Image view that, on each attach, stretches to full width, chooses an intro image URL and submits
 * a load into itself; on detach it is handed to ViewCleaner. A festive URL is used only when
 * canShowFestive is true and the settings return a non-empty value. Otherwise the dark or light
 * default from AvatarIntroImageConfig is used, following the current theme.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.im.sticker.api.model.MixStudioFestiveSettings

class FestiveIntroImageView(context: Context): SmartImageView(context, null, 0) {
    // 是否可以展示Festive Intro Sheet
    var canShowFestive: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ViewHooks.applyLayoutParams(this, layoutParams)
        HandlerHook.viewPost(this, Runnable { requestLayout() })
        val isDarkModeEnabled = AppTheme.isDarkTheme(context)
        var url =
            if (canShowFestive) MixStudioFestiveSettings.getFestiveIntroSheetCDNUrl(isDarkModeEnabled) else null
        if (url.isNullOrEmpty()) {
            url = if (isDarkModeEnabled) {
                AvatarIntroImageConfig.lazyConfig.value.introDarkModeCDNUrl
            } else {
                AvatarIntroImageConfig.lazyConfig.value.introLightModeCDNUrl
            }
        }
        url ?: return
        // A URL that cannot be parsed ends here without starting any request.
        val uri = UriProtector.parse(url) ?: return
        ImageRequestFactory4.fromUri(uri)
            .also {
                it.target = this
                it.bitmapConfig = Bitmap.Config.ARGB_4444
                it.scaleType = ImageScaleType.FIT_CENTER
            }
            .let { ViewHooks.submitRequest(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }

    /**
     * A runtime draw failure is passed to BitmapCrashChecker along with this view, then rethrown
     * unchanged.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (exception: RuntimeException) {
            BitmapCrashChecker.doCheck(exception, this)
            throw exception
        }
    }
}
