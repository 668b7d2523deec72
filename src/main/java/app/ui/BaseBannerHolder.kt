/*
 * Base for banner holders that bind to a view model and container, supply a notice handle and load
 * content in a suspend call. Its shared helpers build banner text whose trailing part gets a
 * colour and a font span, and fetch a rounded, processed bitmap for a URL by suspending until the
 * image request's listener resumes the coroutine.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup

import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel
import com.ss.android.ugc.profile.business.effect.dashboard.PopupBannerItem
import com.ss.android.ugc.profile.business.effect.dashboard.TopEffectRankingBannerInfo
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseBannerHolder<T> {
    lateinit var viewModel: EffectProfileListViewModel
    lateinit var container: ViewGroup
    var content: T? = null
    lateinit var dismissable: DismissableBanner
    /**
     * Handler on the main looper, built on first access of mainHandler.
     */
    val mainHandler: LazyValue<Handler> = LazyFactory2.create(LazyMode.NONE) {
        Handler(Looper.getMainLooper())
    }
    abstract fun getNoticeHandle(): FloatingNoticeHandle
    abstract suspend fun load()

    companion object {
        @JvmStatic
        fun buildBannerText(context: Context, item: PopupBannerItem, str1: Int, str2: Int): CharSequence {
            // The rank type text falls back to an empty string when the item has no top ranking
            // banner.
            val string = context.getString(str1, item.getEffectName(), item.getTopEffectRankingBanner()?.getRankTypeTranslation() ?: "")
            val string2 = context.getString(str2)
            // One space joins the two parts, so the range computed below covers exactly string2.
            val spannableString = SpannableString("$string $string2")
            val color = ThemeAttrResolver2.resolveColor(R.attr.a11, context)
            try {
                // The span runs from length minus string2's length to the end. For example, 9 + 1
                // + 3 = 13 characters gives the range 10 to 13. Color.RED is used when the
                // attribute resolves to null, and a failing setSpan is swallowed so the text is
                // still returned.
                spannableString.setSpan(ForegroundColorSpan(color ?: Color.RED), spannableString.length - string2.length, spannableString.length, 0)
            } catch (e: Throwable) {
                /* ignore */
            }

            val fontAttrSpan = FontAttrSpan(62, true)
            try {
                spannableString.setSpan(fontAttrSpan, spannableString.length - string2.length, spannableString.length, 0)
            } catch (e: Throwable) {
                /* ignore */
            }
            return spannableString
        }

        @JvmStatic
        suspend fun loadImage(url: String?, context: Context): Bitmap? {
            // A null or empty URL returns null without starting a request.
            if (url.isNullOrEmpty()) {
                return null
            }
            return suspendCancellableCoroutine { cancellableContinuation ->
                val circleOptions = CircleOptions()
                circleOptions.radius = NumberUtils.roundToInt(UnitUtils.dpToPx(4))
                ImageRequestFactory4.load(if (!url.startsWith("http")) "https://$url" else url).apply {
                    this.context = context
                    this.processor = BlurCircleProcessor(circleOptions)
                }.preloadAsyncWithListener(ImageListener(cancellableContinuation, 1))
            }
        }
    }
}
